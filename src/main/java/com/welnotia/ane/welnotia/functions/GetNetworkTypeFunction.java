/*
 * Answers an AIR call with the network type from the application's device service, which receives
 * the calling activity as its context. Arguments are ignored, and any exception prints its stack
 * trace and returns null.
 */
package com.welnotia.ane.welnotia.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.welnotia.client.android.WelnotiaApplication;

/**
 * Returns the current network type to AIR.
 */
public class GetNetworkTypeFunction implements FREFunction {
    
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            return FREObject.newObject(WelnotiaApplication.getInstance(context.getActivity()).getDeviceService().getNetworkType(context.getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
