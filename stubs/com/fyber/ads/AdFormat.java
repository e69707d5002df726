// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.ads;

import android.content.Intent;

public enum AdFormat {
    OFFER_WALL,
    REWARDED_VIDEO,
    INTERSTITIAL,
    BANNER;

    public static final String EXTRA_AD_FORMAT = "AD_FORMAT";

    /** The format that the SDK put on its ad intent, or null for another intent. */
    public static AdFormat fromIntent(Intent intent) {
        String name = intent == null ? null : intent.getStringExtra(EXTRA_AD_FORMAT);
        return name == null ? null : valueOf(name);
    }
}
