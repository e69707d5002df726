// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
// With a security token it answers at once: a transaction of its own that grants no coins.
package com.fyber.requesters;

import com.fyber.Fyber;
import com.fyber.currency.VirtualCurrencyResponse;

import java.util.UUID;

public class VirtualCurrencyRequester extends Requester<VirtualCurrencyRequester, VirtualCurrencyCallback> {
    private String currencyId = "";

    private VirtualCurrencyRequester(VirtualCurrencyCallback callback) {
        super(callback);
    }

    public static VirtualCurrencyRequester create(VirtualCurrencyCallback callback) {
        return new VirtualCurrencyRequester(callback);
    }

    public VirtualCurrencyRequester notifyUserOnReward(boolean notify) {
        return this;
    }

    public VirtualCurrencyRequester forCurrencyId(String currencyId) {
        this.currencyId = currencyId;
        return this;
    }

    @Override
    protected void deliver(Fyber.Settings settings) {
        if (settings.securityToken == null || settings.securityToken.isEmpty()) {
            callback.onRequestError(RequestError.SECURITY_TOKEN_NOT_PROVIDED);
        } else {
            callback.onSuccess(new VirtualCurrencyResponse(UUID.randomUUID().toString(), currencyId, currencyId, 0));
        }
    }
}
