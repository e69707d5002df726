// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.ads.banners;

public interface BannerAdListener {
    void onAdError(BannerAd bannerAd, String error);

    void onAdLoaded(BannerAd bannerAd);

    void onAdClicked(BannerAd bannerAd);

    void onAdLeftApplication(BannerAd bannerAd);
}
