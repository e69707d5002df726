/*
 * Extends the SDK's rewarded video activity so that its start and its close are reported as
 * REWARDED_VIDEO status events through FyberContext.Instance. Before each dispatch it creates a
 * new FyberContext if the instance is null, and it lets the parent close the activity after
 * reporting.
 */
package com.fyber.ane.wrapper;

import android.os.Bundle;

import com.fyber.ads.videos.RewardedVideoActivity;
import com.fyber.ane.FyberContext;
import com.fyber.ane.enums.FYBFormats;
import com.fyber.ane.enums.FYBResultEvents;
import com.fyber.utils.FyberLogger;

public class FYBAirRewardedVideoActivity extends RewardedVideoActivity {

    /**
     * Result strings that setResultAndClose matches; any other value counts as an error.
     */
    public static final String REQUEST_STATUS_PARAMETER_ERROR = "ERROR";
    public static final String REQUEST_STATUS_PARAMETER_FINISHED_VALUE = "CLOSE_FINISHED";
    public static final String REQUEST_STATUS_PARAMETER_ABORTED_VALUE = "CLOSE_ABORTED";
    private static final String TAG = "FYBAirRewardedVideoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the context is missing, a new FyberContext is created before dispatching, and any
        // exception from the dispatch is logged instead of stopping the activity.
        if (FyberContext.Instance == null) {
            new FyberContext();
            FyberLogger.i(TAG, "Fyber Extension Context was not present in memory. It was recreated.");
        }
        try {
            FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.REWARDED_VIDEO.toString(), FYBResultEvents.RV_STARTED.toString());
        } catch (Exception e) {
            FyberLogger.e(TAG, "Fyber Extension Context not present in memory", e);
        }
    }

    @Override
    protected void setResultAndClose(String result) {

        FYBResultEvents resultEvent;
        switch (result) {
            case REQUEST_STATUS_PARAMETER_ABORTED_VALUE:
                resultEvent = FYBResultEvents.RV_CLOSE_ABORTED;
                break;
            case REQUEST_STATUS_PARAMETER_FINISHED_VALUE:
                resultEvent = FYBResultEvents.RV_CLOSE_FINISHED;
                break;
            case REQUEST_STATUS_PARAMETER_ERROR:
            default:
                resultEvent = FYBResultEvents.RV_ERROR;
                break;
        }
        if (FyberContext.Instance == null) {
            new FyberContext();
            FyberLogger.i(TAG, "Fyber Extension Context was not present in memory. It was recreated.");
        }
        try {
            FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.REWARDED_VIDEO.toString(), resultEvent.toString());
        } catch (Exception e) {
            FyberLogger.e(TAG, "Fyber Extension Context not present in memory", e);
        }
        // The activity closes even if dispatch threw.
        super.setResultAndClose(result);
    }
}
