/*
 * Answers an AIR call with the stored preference for one key, read through the application's
 * preference service using the calling activity. A wrong argument count or any other exception
 * prints a stack trace and returns null to AIR.
 */
package com.welnotia.ane.welnotia.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.welnotia.client.android.WelnotiaApplication;

import java.util.Arrays;

/**
 * Returns the stored preference for the given key to AIR.
 */
public class PreferenceGetter implements FREFunction {

    private static final String TAG = PreferenceGetter.class.getName();
    
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            // Exactly one argument, the key, is accepted.
            if (args.length != 1) {
                throw new IllegalArgumentException("Invalid parameters: " + Arrays.toString(args));
            }
            
            String key = args[0].getAsString();
            Log.d(TAG, "Retrieving preference '" + key + "'");
            
            return FREObject.newObject(WelnotiaApplication.getInstance(context.getActivity()).getPreferenceService().getPreference(context.getActivity(), key));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
}
