// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.ads.interstitials;

import android.app.Activity;

public class InterstitialActivity extends Activity {

    protected void finishInterstitialActivity(InterstitialAdCloseReason reason, String errorMsg) {
        setResult(errorMsg == null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
