// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.requesters;

public interface Callback {
    void onRequestError(RequestError requestError);
}
