/*
 * Answers an AIR call with the country reported by the application's device service, found via the
 * calling activity. Arguments are ignored, and any exception prints its stack trace and returns
 * null.
 */
package com.welnotia.ane.welnotia.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.welnotia.client.android.WelnotiaApplication;

/**
 * Returns the device's country to AIR.
 */
public class GetCountryFunction implements FREFunction {
    
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            return FREObject.newObject(WelnotiaApplication.getInstance(context.getActivity()).getDeviceService().getCountry());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
