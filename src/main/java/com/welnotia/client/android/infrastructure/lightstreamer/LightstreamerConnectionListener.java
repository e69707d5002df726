/*
 * Callbacks that report when a push connection opens, closes, or fails with a message.
 */
package com.welnotia.client.android.infrastructure.lightstreamer;

public interface LightstreamerConnectionListener {
    void onConnectionEstablished();

    void onConnectionClosed();

    void onConnectionError(String errorMessage);
}
