// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
// Closing it with back closes the ad as the user closing it.
package com.fyber.ads.interstitials;

import android.app.Activity;

public class InterstitialActivity extends Activity {

    @Override
    public void onBackPressed() {
        finishInterstitialActivity(InterstitialAdCloseReason.ReasonUserClosedAd, null);
    }

    protected void finishInterstitialActivity(InterstitialAdCloseReason reason, String errorMsg) {
        setResult(errorMsg == null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
