// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.requesters;

import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;

public interface VirtualCurrencyCallback extends Callback {
    void onSuccess(VirtualCurrencyResponse response);

    void onError(VirtualCurrencyErrorResponse errorResponse);
}
