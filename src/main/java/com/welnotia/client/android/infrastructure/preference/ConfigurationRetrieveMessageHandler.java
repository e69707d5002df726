/*
 * Handles PREF_RETRIEVE messages by reading all stored preferences and broadcasting them to
 * receivers of the com.welnotia.client.ALL_PREFS action.
 */
package com.welnotia.client.android.infrastructure.preference;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.welnotia.client.android.api.PreferenceService;
import com.welnotia.client.android.api.message.WelnotiaMessageType;
import com.welnotia.client.android.infrastructure.receiver.WelnotiaMessageHandler;

import java.util.HashMap;
import java.util.Map;

public class ConfigurationRetrieveMessageHandler implements WelnotiaMessageHandler {
    private static final String TAG = ConfigurationRetrieveMessageHandler.class.getCanonicalName();

    private final PreferenceService preferenceService = new PreferenceService();

    @Override
    public WelnotiaMessageType getMessageType() {
        return WelnotiaMessageType.PREF_RETRIEVE;
    }

    @Override
    public void handleMessage(Context context, Intent intent) {
        Log.d(TAG, "Received request to retrieve all preferences");

        Map<String, String> prefMap = preferenceService.getAllPreferences(context);

        Bundle bundle = new Bundle();
        // The copy into a HashMap is needed because putSerializable takes a Serializable, which a
        // Map is not guaranteed to be; receivers read it under the key allPrefs.
        HashMap<String, String> allPrefs = new HashMap<String, String>(prefMap);
        bundle.putSerializable("allPrefs", allPrefs);

        Intent returnIntent = new Intent("com.welnotia.client.ALL_PREFS");
        returnIntent.putExtras(bundle);
        // The reply is sent as a new broadcast rather than returned, so a requester must be
        // registered for that action to receive it.
        context.sendBroadcast(returnIntent);
    }
}
