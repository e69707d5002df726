// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.requesters;

public enum RequestError {
    DEVICE_NOT_SUPPORTED,
    CONNECTION_ERROR,
    SDK_NOT_STARTED,
    NULL_CONTEXT_REFERENCE,
    SECURITY_TOKEN_NOT_PROVIDED,
    ERROR_REQUESTING_ADS,
    UNABLE_TO_REQUEST_ADS,
    UNKNOWN_ERROR,
    MISMATCH_CALLBACK_TYPE;

    public String getDescription() {
        return name().replace('_', ' ').toLowerCase();
    }
}
