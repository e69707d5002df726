/*
 * Callback that receives each pushed message as its content type and body text.
 */
package com.welnotia.client.android.infrastructure.lightstreamer;

public interface LightstreamerMessageListener {
    void onMessage(String contentType, String body);
}
