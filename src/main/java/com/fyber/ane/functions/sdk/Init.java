/*
 * Registers the cache listener with the current activity first, then builds the plugin parameter
 * map (framework "air", plugin version and framework version) and hands it to the parameters
 * provider singleton. The versions come from the first two arguments. Read errors are printed, and
 * the function always returns null.
 */
package com.fyber.ane.functions.sdk;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.ane.wrapper.FYBAirParametersProvider;
import com.fyber.ane.wrapper.FyberAirCacheManagerWrapper;

import java.util.HashMap;

public class Init implements FREFunction {

    private static final String TAG = "FYB.InitFunction";
    /**
     * The map is an instance field, so repeated calls on one instance overwrite the same three
     * keys in the same map object and pass that object again.
     */
    private HashMap<String, String> pluginParameters = new HashMap<>();

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FRELogUtil.logFREFunctionCall(args, "InitFunction", TAG);

        try {

            String pluginVersion = "";
            String nativeSdkVersion = "";

            // This runs before any argument checks, so the listener is registered even when args
            // is null.
            FyberAirCacheManagerWrapper.INSTANCE.registerCacheListener(context.getActivity());

            if (args != null) {

                // Both versions are read only when the first two arguments are both non-null. For
                // example, a plugin version with a null second argument leaves both as "".
                if (args.length > 1 && args[0] != null && args[1] != null) {
                    pluginVersion = args[0].getAsString();
                    nativeSdkVersion = args[1].getAsString();
                }
                Log.d(TAG, pluginVersion);
                Log.d(TAG, nativeSdkVersion);

                pluginParameters.put("framework", "air");
                pluginParameters.put("plugin_version", pluginVersion);
                // The native SDK version value is stored under "framework_version".
                pluginParameters.put("framework_version", nativeSdkVersion);
                FYBAirParametersProvider.INSTANCE.setProvider(pluginParameters);

            }

        } catch (FRETypeMismatchException | FREInvalidObjectException | FREWrongThreadException e) {
            e.printStackTrace();
        }

        return null;
    }
}
