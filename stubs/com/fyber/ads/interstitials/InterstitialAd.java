// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.ads.interstitials;

import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;

public abstract class InterstitialAd extends Ad<InterstitialAdListener> {
    @Override
    public AdFormat getAdFormat() {
        return AdFormat.INTERSTITIAL;
    }
}
