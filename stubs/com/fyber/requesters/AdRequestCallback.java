// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.requesters;

import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;

public interface AdRequestCallback extends Callback {
    void onAdAvailable(Ad ad);

    void onAdNotAvailable(AdFormat adFormat);
}
