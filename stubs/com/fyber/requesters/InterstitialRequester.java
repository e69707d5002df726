// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.requesters;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;

public class InterstitialRequester extends Requester<InterstitialRequester, RequestCallback> {

    private InterstitialRequester(RequestCallback callback) {
        super(callback);
    }

    public static InterstitialRequester create(RequestCallback callback) {
        return new InterstitialRequester(callback);
    }

    @Override
    protected void deliver(Fyber.Settings settings) {
        callback.onAdAvailable(adIntent(AdFormat.INTERSTITIAL));
    }
}
