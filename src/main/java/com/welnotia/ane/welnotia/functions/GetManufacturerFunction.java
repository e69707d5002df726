/*
 * Answers an AIR call with the manufacturer string read directly from Build.MANUFACTURER, without
 * going through the application's device service. Arguments are ignored.
 */
package com.welnotia.ane.welnotia.functions;

import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Returns the device manufacturer to AIR.
 */
public class GetManufacturerFunction implements FREFunction {
    
    private static final String TAG_KEY = GetManufacturerFunction.class.getName();
    
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            String manufacturer = Build.MANUFACTURER;
            // The value is logged at debug level before it is returned. Any exception prints its
            // stack trace and returns null to AIR.
            Log.d(TAG_KEY, String.format("Manufacturer is %s", manufacturer));
            return FREObject.newObject(manufacturer);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
