/*
 * Answers an AIR call with the device id from the application's device service, which is given the
 * activity's content resolver for the lookup. Arguments are ignored, and any exception prints its
 * stack trace and returns null.
 */
package com.welnotia.ane.welnotia.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.welnotia.client.android.WelnotiaApplication;

/**
 * Returns the device id to AIR.
 */
public class GetDeviceIdFunction implements FREFunction {
    
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            return FREObject.newObject(WelnotiaApplication.getInstance(context.getActivity()).getDeviceService().getDeviceId(context.getActivity().getContentResolver()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
