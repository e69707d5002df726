/*
 * Keeps the latest log record in one shared instance that update overwrites whole, so readers see
 * only the last line. Fields stay null until the first update.
 */
package com.fyber.ane.objects;

/**
 * Latest native log entry, filled by FYBLogToCat and read by getNativeLogVO.
 */
public class FYBNativeLogObject {

    private static final FYBNativeLogObject INSTANCE = new FYBNativeLogObject();

    private String logTag;
    private String logLevel;
    private String logMessage;
    private String logException;

    public static FYBNativeLogObject getInstance() {
        return INSTANCE;
    }

    public String getLogTag() {
        return logTag;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public String getLogException() {
        return logException;
    }

    /**
     * All four fields are replaced together, so a null argument clears that field; a line with no
     * exception leaves logException null.
     */
    public void update(String logTag, String logLevel, String logMessage, String logException) {
        this.logTag = logTag;
        this.logLevel = logLevel;
        this.logMessage = logMessage;
        this.logException = logException;
    }
}
