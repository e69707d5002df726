// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
// Starting records the app id, user id, security token, parameters and the manual-precaching flag.
package com.fyber;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class Fyber {

    private static Settings started;

    private final Settings settings = new Settings();

    private Fyber(String appId) {
        settings.appId = appId;
    }

    public static Fyber with(String appId, Activity activity) {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("App id cannot be empty");
        }
        return new Fyber(appId);
    }

    public Fyber withManualPrecaching() {
        settings.manualPrecaching = true;
        return this;
    }

    public Fyber withParameters(Map<String, String> parameters) {
        settings.parameters = new HashMap<>(parameters);
        return this;
    }

    public Fyber withSecurityToken(String securityToken) {
        settings.securityToken = securityToken;
        return this;
    }

    public Fyber withUserId(String userId) {
        settings.userId = userId;
        return this;
    }

    public Settings start() {
        started = settings;
        return settings;
    }

    /** The settings of the started SDK, or null before a start. */
    public static Settings getSettings() {
        return started;
    }

    public static class Settings {
        public String appId;
        public String userId;
        public String securityToken;
        public Map<String, String> parameters = new HashMap<>();
        public boolean manualPrecaching;

        public void updateUserId(String userId) {
            if (this != started) {
                throw new IllegalStateException("The SDK is not started");
            }
            this.userId = userId;
        }
    }
}
