// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
// Closing it with back closes the video as aborted.
package com.fyber.ads.videos;

import android.app.Activity;
import android.content.Intent;

public class RewardedVideoActivity extends Activity {
    public static final String EXTRA_STATUS = "ENGAGEMENT_STATUS";

    @Override
    public void onBackPressed() {
        setResultAndClose("CLOSE_ABORTED");
    }

    protected void setResultAndClose(String result) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_STATUS, result));
        finish();
    }
}
