// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
// Closing it with back gives RESULT_CANCELED to the activity that started it.
package com.fyber.ads.ofw;

import android.app.Activity;

public class OfferWallActivity extends Activity {
}
