// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
// Reporting only logs: no advertiser server is reached.
package com.fyber.reporters;

import android.content.Context;

import com.fyber.utils.FyberLogger;

public class InstallReporter {
    private final String appId;

    private InstallReporter(String appId) {
        this.appId = appId;
    }

    public static InstallReporter create(String appId) {
        if (appId == null || appId.trim().isEmpty()) {
            throw new IllegalArgumentException("App id cannot be empty");
        }
        return new InstallReporter(appId);
    }

    public void report(Context context) {
        FyberLogger.i("InstallReporter", "Install reported for app " + appId);
    }
}
