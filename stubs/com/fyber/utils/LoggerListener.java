// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.utils;

public interface LoggerListener {
    void log(String level, String tag, String message, Throwable exception);
}
