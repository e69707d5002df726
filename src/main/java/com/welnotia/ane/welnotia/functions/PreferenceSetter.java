/*
 * Stores a key and value from AIR through the application's preference service, using the calling
 * activity. call checks for two arguments, converts both to strings and passes them on. It returns
 * null whether or not storing succeeded, and failures only print a stack trace.
 */
package com.welnotia.ane.welnotia.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.welnotia.client.android.WelnotiaApplication;

import java.util.Arrays;

/**
 * Stores a preference value sent from AIR under the given key.
 */
public class PreferenceSetter implements FREFunction {

    private static final String TAG = PreferenceSetter.class.getName();
    
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            if (args.length != 2) {
                throw new IllegalArgumentException("Invalid parameters " + Arrays.toString(args));
            }
            
            // Unlike the value, a key that cannot be read as a string aborts the call through the
            // outer catch.
            String key = args[0].getAsString();
            String value = getValue(args[1]);
            
            Log.d(TAG, "Storing preference '" + key + "'");
            WelnotiaApplication.getInstance(context.getActivity()).getPreferenceService().storePreference(context.getActivity(), key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return null;
    }
    
    private String getValue(FREObject object) throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        String result;
        // A value that cannot be read as a string, such as a number from AIR, becomes null here
        // instead of aborting. That null is what storePreference receives.
        try {
            result = object.getAsString();
        } catch (Exception e) {
            result = null;
        }
        return result;
    }
    
}
