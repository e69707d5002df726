/*
 * Extends the SDK's interstitial activity so the AIR side hears when an interstitial opens and why
 * it closed. Each of these is sent as an asynchronous status event under the interstitial format.
 */
package com.fyber.ane.wrapper;

import android.os.Bundle;

import com.fyber.ads.interstitials.InterstitialActivity;
import com.fyber.ads.interstitials.InterstitialAdCloseReason;
import com.fyber.ane.FyberContext;
import com.fyber.ane.enums.FYBFormats;
import com.fyber.ane.enums.FYBResultEvents;

public class FYBAirInterstitialActivity extends InterstitialActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent after the base setup on each onCreate, so a recreated activity reports the start
        // again.
        FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.INTERSTITIAL.toString(), FYBResultEvents.INTERSTITIAL_STARTED.toString());
    }

    @Override
    protected void finishInterstitialActivity(InterstitialAdCloseReason reason, String errorMsg) {

        FYBResultEvents code;

        // Both ReasonUnknown and any unlisted reason report the unknown dismissal, and errorMsg is
        // not forwarded to AIR.
        switch (reason) {
            case ReasonUserClosedAd:
                code = FYBResultEvents.INTERSTITIAL_DISMISS_REASON_USER_CLOSED;
                break;
            case ReasonUnknown:
                code = FYBResultEvents.INTERSTITIAL_DISMISS_UNKNOWN;
                break;
            case ReasonUserClickedOnAd:
                code = FYBResultEvents.INTERSTITIAL_DISMISS_REASON_USER_CLICKED;
                break;
            case ReasonVideoEnded:
                code = FYBResultEvents.INTERSTITIAL_DISMISS_REASON_VIDEO_ENDED;
                break;
            default:
                code = FYBResultEvents.INTERSTITIAL_DISMISS_UNKNOWN;
                break;
        }

        FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.INTERSTITIAL.toString(), code.toString());

        // The base class is called only after the event is queued, so the close is reported before
        // the base finish logic runs.
        super.finishInterstitialActivity(reason, errorMsg);
    }
}
