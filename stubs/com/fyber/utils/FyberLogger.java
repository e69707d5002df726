// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
// While enabled, each line goes to android.util.Log and to the added listeners.
package com.fyber.utils;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FyberLogger {
    private static final String[] LEVELS = {"", "", "verbose", "debug", "info", "warn", "error"};
    private static final List<LoggerListener> listeners = new CopyOnWriteArrayList<>();
    private static boolean enabled;

    public static void enableLogging(boolean enable) {
        enabled = enable;
    }

    public static void addLoggerListener(LoggerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeLoggerListener(LoggerListener listener) {
        listeners.remove(listener);
    }

    public static void v(String tag, String message) {
        log(Log.VERBOSE, tag, message, null);
    }

    public static void d(String tag, String message) {
        log(Log.DEBUG, tag, message, null);
    }

    public static void i(String tag, String message) {
        log(Log.INFO, tag, message, null);
    }

    public static void e(String tag, String message) {
        log(Log.ERROR, tag, message, null);
    }

    public static void e(String tag, String message, Throwable exception) {
        log(Log.ERROR, tag, message, exception);
    }

    private static void log(int priority, String tag, String message, Throwable exception) {
        if (!enabled) {
            return;
        }
        Log.println(priority, tag, exception == null ? String.valueOf(message) : message + "\n" + Log.getStackTraceString(exception));
        for (LoggerListener listener : listeners) {
            listener.log(LEVELS[priority], tag, message, exception);
        }
    }
}
