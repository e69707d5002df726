/*
 * Stores and reads string values in the app's private SharedPreferences file, named after the
 * package name. Every method opens that file through getPreferences, so all three share one file
 * per application.
 */
package com.welnotia.client.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PreferenceService {
    private static final String TAG = PreferenceService.class.getName();

    public void storePreference(final Context context, final String key, final String value) {
        Log.d(TAG, "Storing " + key + " => " + value);
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so the value is saved before the
        // method returns.
        editor.commit();
    }

    public String getPreference(final Context context, final String key) {
        final SharedPreferences preferences = getPreferences(context);
        final String value = preferences.getString(key, null);
        Log.d(TAG, "Retrieving " + key + " => " + value);
        return value;
    }

    public Map<String, String> getAllPreferences(final Context context) {
        final Map<String, String> preferences = new HashMap<String, String>();
        for (Map.Entry<String, ?> entry : getPreferences(context).getAll().entrySet()) {
            // String.valueOf turns non-string values into text, e.g. a stored boolean true becomes
            // "true".
            preferences.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return preferences;

    }

    private SharedPreferences getPreferences(final Context context) {
        final String packageName = context.getApplicationInfo().packageName;
        Log.d(TAG, "Reading preferences for " + packageName);
        return context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
    }

}
