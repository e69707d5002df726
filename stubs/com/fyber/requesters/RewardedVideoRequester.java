// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
// The stand-in grants no currency, so the attached currency requester and the notification flag go unused.
package com.fyber.requesters;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;

public class RewardedVideoRequester extends Requester<RewardedVideoRequester, RequestCallback> {

    private RewardedVideoRequester(RequestCallback callback) {
        super(callback);
    }

    public static RewardedVideoRequester create(RequestCallback callback) {
        return new RewardedVideoRequester(callback);
    }

    public RewardedVideoRequester withVirtualCurrencyRequester(VirtualCurrencyRequester requester) {
        return this;
    }

    public RewardedVideoRequester notifyUserOnCompletion(boolean notify) {
        return this;
    }

    @Override
    protected void deliver(Fyber.Settings settings) {
        callback.onAdAvailable(adIntent(AdFormat.REWARDED_VIDEO));
    }
}
