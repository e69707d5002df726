/*
 * Keeps the game type, server URL and gcmProjectId received in a message intent. getMessageType
 * names CONFIG_CHANGED as the kind it handles, handleMessage overwrites the three fields, and the
 * getters return null until the first such message arrives.
 */
package com.welnotia.client.android.infrastructure.configuration;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welnotia.client.android.api.message.WelnotiaMessageType;
import com.welnotia.client.android.infrastructure.receiver.WelnotiaMessageHandler;

public class WelnotiaConfiguration implements WelnotiaMessageHandler {
    private static final String TAG = WelnotiaConfiguration.class.getName();

    private String gameType;
    private String serverUrl;
    private String gcmProjectId;

    @Override
    public WelnotiaMessageType getMessageType() {
        return WelnotiaMessageType.CONFIG_CHANGED;
    }

    public String getGameType() {
        return gameType;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getGcmProjectId() {
        return gcmProjectId;
    }

    @Override
    public void handleMessage(Context context, Intent intent) {
        // getStringExtra returns null for an absent extra, so each message replaces all three
        // values and a missing key clears the old one.
        gameType = intent.getStringExtra("gameType");
        serverUrl = intent.getStringExtra("serverUrl");
        gcmProjectId = intent.getStringExtra("gcmProjectId");
        Log.d(TAG, "Updated configuration: " + this);
    }

    @Override
    public String toString() {
        return "WelnotiaConfiguration{" +
                "gameType='" + gameType + '\'' +
                ", serverUrl='" + serverUrl + '\'' +
                ", gcmProjectId='" + gcmProjectId + '\'' +
                '}';
    }

}
