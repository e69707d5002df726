/*
 * Holds the server URL, set once in the constructor, with no other state.
 */
package com.welnotia.client.android.infrastructure.lightstreamer;

public class LightstreamerConfiguration {
    private final String serverUrl;

    public LightstreamerConfiguration(final String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    @Override
    public String toString() {
        // Renders as LightstreamerConfiguration{serverUrl='s'} for a URL s, and as
        // serverUrl='null' when none was given.
        return "LightstreamerConfiguration{" +
                "serverUrl='" + serverUrl + '\'' +
                '}';
    }
}
