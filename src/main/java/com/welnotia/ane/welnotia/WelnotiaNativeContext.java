/*
 * Acts as the AIR-facing native context that exposes callable functions by name. The constructor
 * creates an empty function map and two helper contexts. getFunctions fills that map with the core
 * functions, lets each helper add its own entries, and returns the same map. dispose clears the
 * static context reference kept by WelnotiaNativeExtension.
 */
package com.welnotia.ane.welnotia;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.welnotia.ane.WelnotiaNativeExtension;
import com.welnotia.ane.amazon.AmazonNativeContext;
import com.welnotia.ane.facebook.FacebookNativeContext;
import com.welnotia.ane.welnotia.functions.GetAndroidSdkVersion;
import com.welnotia.ane.welnotia.functions.GetCountryFunction;
import com.welnotia.ane.welnotia.functions.GetDeviceIdFunction;
import com.welnotia.ane.welnotia.functions.GetLanguageFunction;
import com.welnotia.ane.welnotia.functions.GetManufacturerFunction;
import com.welnotia.ane.welnotia.functions.GetModelFunction;
import com.welnotia.ane.welnotia.functions.GetNetworkTypeFunction;
import com.welnotia.ane.welnotia.functions.MessageReceivedFunction;
import com.welnotia.ane.welnotia.functions.PreferenceGetter;
import com.welnotia.ane.welnotia.functions.PreferenceSetter;
import com.welnotia.ane.welnotia.functions.message.AirMessageParser;
import com.welnotia.ane.welnotia.functions.message.ConfigurationChangedAirMessageParser;
import com.welnotia.ane.welnotia.functions.message.LoginAirMessageParser;
import com.welnotia.ane.welnotia.functions.message.SessionChangedAirMessageParser;

import java.util.HashMap;
import java.util.Map;

public class WelnotiaNativeContext extends FREContext {

    /**
     * Shared by every instance of this context and handed to MessageReceivedFunction, which
     * indexes the parsers by message type.
     */
    private static final AirMessageParser[] PARSERS = new AirMessageParser[]{
            new ConfigurationChangedAirMessageParser(),
            new SessionChangedAirMessageParser(),
            new LoginAirMessageParser()
    };

    /**
     * Constant names double as the function names AIR calls, obtained through name().
     */
    public enum Function {
        getDeviceId,
        messageReceived,
        getPreference,
        setPreference,
        getModel,
        getManufacturer,
        getAndroidSdkVersion,
        getNetworkType,
        getCountry,
        getLanguage
    }

    private static String TAG = WelnotiaNativeContext.class.getName();
    /**
     * Created once per context and reused. Repeated getFunctions calls therefore overwrite entries
     * by key instead of adding duplicates.
     */
    private final HashMap<String, FREFunction> functions;

    // Extension Contexts
    private final AmazonNativeContext amazonNativeContext;
    private final FacebookNativeContext facebookNativeContext;

    /**
     * The helpers are built eagerly here, but they add nothing until getFunctions runs.
     */
    public WelnotiaNativeContext() {
        Log.d(TAG, "Creating contexts");
        functions = new HashMap<>();

        amazonNativeContext = new AmazonNativeContext();
        facebookNativeContext = new FacebookNativeContext();

    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        Log.d(TAG, "getting functions");
        try {

            // create functions for Welnotia Extension
            functions.put(Function.messageReceived.name(), new MessageReceivedFunction(PARSERS));
            functions.put(Function.getDeviceId.name(), new GetDeviceIdFunction());
            functions.put(Function.getPreference.name(), new PreferenceGetter());
            functions.put(Function.setPreference.name(), new PreferenceSetter());
            functions.put(Function.getModel.name(), new GetModelFunction());
            functions.put(Function.getManufacturer.name(), new GetManufacturerFunction());
            functions.put(Function.getAndroidSdkVersion.name(), new GetAndroidSdkVersion());
            functions.put(Function.getNetworkType.name(), new GetNetworkTypeFunction());
            functions.put(Function.getCountry.name(), new GetCountryFunction());
            functions.put(Function.getLanguage.name(), new GetLanguageFunction());

            // Create functions for extensions
            amazonNativeContext.attachFunctions(functions);
            facebookNativeContext.attachFunctions(functions);

        } catch (Exception e) {
            Log.e(TAG, "Couldn't create functions", e);
        }

        return functions;
    }

    @Override
    public void dispose() {
        Log.d(TAG, "dispose");
        // Drops the static reference the extension class keeps to this context once AIR disposes
        // it.
        WelnotiaNativeExtension.context = null;
    }
}
