/*
 * Converts a config-changed ActionScript message into a Bundle. It reads the object's
 * "configuration" property, then asks that object, through its own getProperty method, for three
 * values. Each value is stored under a camel-case key, so "server-url" ends up under "serverUrl".
 * Once the configuration property is read, the bundle holds all three keys, with null wherever a
 * lookup failed.
 */
package com.welnotia.ane.welnotia.functions.message;

import android.os.Bundle;
import android.util.Log;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRENoSuchNameException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.welnotia.client.android.api.message.WelnotiaMessageType;

public class ConfigurationChangedAirMessageParser implements AirMessageParser {
    private static final String TAG = "ConfigurationChangedAirMessageParser";

    @Override
    public String getMessageType() {
        return WelnotiaMessageType.CONFIG_CHANGED.name();
    }

    public Bundle extractBundle(final FREObject frObject) throws FREASErrorException, FREInvalidObjectException, FREWrongThreadException, FRENoSuchNameException, FRETypeMismatchException {
        final Bundle bundle = new Bundle();
        // If this read throws, the exception leaves extractBundle and no bundle is returned; a
        // null result is instead handled per key below.
        final FREObject frConfiguration = frObject.getProperty("configuration");
        bundle.putString("gameType", getConfigurationProperty(frConfiguration, "game-type"));
        bundle.putString("serverUrl", getConfigurationProperty(frConfiguration, "server-url"));
        bundle.putString("gcmProjectId", getConfigurationProperty(frConfiguration, "gcm-project-id"));
        return bundle;
    }

    private String getConfigurationProperty(final FREObject configuration,
                                            final String key)
            throws FRETypeMismatchException, FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREWrongThreadException {
        if (configuration == null) {
            Log.e(TAG, "Configuration is null!");
            return null;
        }
        try {
            // The key is wrapped as an FREObject argument, and the method's result must convert to
            // a String.
            return configuration.callMethod("getProperty", new FREObject[]{FREObject.newObject(key)}).getAsString();
        } catch (FRETypeMismatchException e) {
            return null;
        } catch (Exception e) {
            Log.e(TAG, "Could not resolve configuration property '" + key + "'", e);
            return null;
        }
    }
}
