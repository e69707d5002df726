/*
 * Handles PREF_STORE messages by writing the intent's key and value extras into preferences
 * through PreferenceService. The broadcast dispatcher picks this handler by the type that
 * getMessageType returns.
 */
package com.welnotia.client.android.infrastructure.preference;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welnotia.client.android.api.PreferenceService;
import com.welnotia.client.android.api.message.WelnotiaMessageType;
import com.welnotia.client.android.infrastructure.receiver.WelnotiaMessageHandler;

public class ConfigurationOverrideMessageHandler implements WelnotiaMessageHandler {
    private static final String TAG = ConfigurationOverrideMessageHandler.class.getCanonicalName();

    private final PreferenceService preferenceService = new PreferenceService();

    @Override
    public WelnotiaMessageType getMessageType() {
        return WelnotiaMessageType.PREF_STORE;
    }

    @Override
    public void handleMessage(Context context, Intent intent) {
        Log.d(TAG, "Received configuration override");

        // getStringExtra returns null for an absent extra, and that null is passed unchanged to
        // storePreference.
        String key = intent.getStringExtra("key");
        String value = intent.getStringExtra("value");

        Log.d(TAG, String.format("Storing %s => %s", key, value));
        preferenceService.storePreference(context, key, value);
    }
}
