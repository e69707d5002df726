// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.requesters;

import com.fyber.Fyber;
import com.fyber.ads.banners.BannerAd;
import com.fyber.ads.banners.NetworkBannerSize;

public class BannerRequester extends Requester<BannerRequester, AdRequestCallback> {

    private BannerRequester(AdRequestCallback callback) {
        super(callback);
    }

    public static BannerRequester create(AdRequestCallback callback) {
        return new BannerRequester(callback);
    }

    public BannerRequester withNetworkSize(NetworkBannerSize size) {
        return this;
    }

    @Override
    protected void deliver(Fyber.Settings settings) {
        callback.onAdAvailable(new BannerAd());
    }
}
