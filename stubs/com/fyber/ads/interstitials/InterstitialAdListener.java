// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.ads.interstitials;

public interface InterstitialAdListener {
    void onAdShown(InterstitialAd ad);

    void onAdClicked(InterstitialAd ad);

    void onAdClosed(InterstitialAd ad, InterstitialAdCloseReason reason);

    void onAdError(InterstitialAd ad, String error);
}
