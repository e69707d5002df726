package com.fyber.ane.utils;

import com.fyber.ane.FyberContext;
import com.fyber.ane.objects.FYBNativeLogObject;
import com.fyber.utils.FyberLogger;
import com.fyber.utils.LoggerListener;

/**
 * Forwards each SDK log line to AIR: the line is kept in FYBNativeLogObject and a
 * ("native_log", "log_updated") status event tells AIR to fetch it with getNativeLogVO.
 */
public class FYBLogToCat {

    public static final String LOG_EVENT_CODE = "native_log";
    public static final String LOG_EVENT_LEVEL = "log_updated";

    private static final LoggerListener LISTENER = new LoggerListener() {
        @Override
        public void log(String level, String tag, String message, Throwable exception) {
            // The line is stored before the event is dispatched, so a getNativeLogVO made on that
            // event reads this line.
            FYBNativeLogObject.getInstance().update(tag, level, message, exception == null ? null : exception.toString());
            // Before a context exists the line is still stored, but AIR is not told.
            if (FyberContext.Instance != null) {
                FyberContext.Instance.dispatchStatusEventAsync(LOG_EVENT_CODE, LOG_EVENT_LEVEL);
            }
        }
    };

    /**
     * Attach and detach use the same LISTENER instance, so detach removes what attach added.
     */
    public static void attachListener() {
        FyberLogger.addLoggerListener(LISTENER);
    }

    public static void detachListener() {
        FyberLogger.removeLoggerListener(LISTENER);
    }
}
