// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
// Reporting only logs: no advertiser server is reached.
package com.fyber.reporters;

import android.content.Context;

import com.fyber.exceptions.IdException;
import com.fyber.utils.FyberLogger;

public class RewardedActionReporter {
    private final String appId;
    private final String actionId;

    private RewardedActionReporter(String appId, String actionId) {
        this.appId = appId;
        this.actionId = actionId;
    }

    public static RewardedActionReporter create(String appId, String actionId) {
        if (appId == null || appId.trim().isEmpty()) {
            throw new IllegalArgumentException("App id cannot be empty");
        }
        if (actionId == null || actionId.trim().isEmpty()) {
            throw new IdException("Action id cannot be empty");
        }
        return new RewardedActionReporter(appId, actionId);
    }

    public void report(Context context) {
        FyberLogger.i("RewardedActionReporter", "Action " + actionId + " reported for app " + appId);
    }
}
