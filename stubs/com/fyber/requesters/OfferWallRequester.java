// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.requesters;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;

public class OfferWallRequester extends Requester<OfferWallRequester, RequestCallback> {
    private boolean closeOnRedirect;

    private OfferWallRequester(RequestCallback callback) {
        super(callback);
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    public OfferWallRequester closeOnRedirect(boolean closeOnRedirect) {
        this.closeOnRedirect = closeOnRedirect;
        return this;
    }

    @Override
    protected void deliver(Fyber.Settings settings) {
        callback.onAdAvailable(adIntent(AdFormat.OFFER_WALL).putExtra("CLOSE_ON_REDIRECT", closeOnRedirect));
    }
}
