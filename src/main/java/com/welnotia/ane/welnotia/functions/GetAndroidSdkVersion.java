/*
 * Answers an AIR call with the Android SDK version from the application's device service, reached
 * through the calling activity. Arguments are ignored, and any exception prints a stack trace and
 * yields null.
 */
package com.welnotia.ane.welnotia.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.welnotia.client.android.WelnotiaApplication;

/**
 * Returns the device's Android SDK version to AIR.
 */
public class GetAndroidSdkVersion implements FREFunction {
    
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            return FREObject.newObject(WelnotiaApplication.getInstance(context.getActivity()).getDeviceService().getAndroidSdkVersion());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
