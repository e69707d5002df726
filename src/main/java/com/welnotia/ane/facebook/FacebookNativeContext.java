/*
 * Registers Facebook-related native functions into a map owned by another context. The only entry
 * added is an OpenFacebookAppFunction.
 */
package com.welnotia.ane.facebook;

import android.util.Log;

import com.adobe.fre.FREFunction;
import com.welnotia.ane.facebook.functions.OpenFacebookAppFunction;

import java.util.HashMap;

public class FacebookNativeContext {

    enum FacebookFunction {
        launchFacebookApp
    }

    private static String TAG = FacebookNativeContext.class.getName();

    public FacebookNativeContext() {
        Log.d(TAG, "Initialized Facebook Native Context");
    }

    public void attachFunctions(HashMap<String, FREFunction> functions) {
        Log.d(TAG, "Attaching functions for Facebook...");

        // The key is the enum constant's name, so AIR must call the function by exactly that
        // spelling.
        functions.put(FacebookFunction.launchFacebookApp.name(), new OpenFacebookAppFunction());
    }
}
