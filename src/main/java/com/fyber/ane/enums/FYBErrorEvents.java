/*
 * Lists the error event codes. toString returns each constant's lowercase string code rather than
 * its Java name, so converting CONNECTION_ERROR to a string yields connection_error.
 */
package com.fyber.ane.enums;

/**
 * List of error events
 *
 */
public enum FYBErrorEvents {

    SDK_NOT_STARTED("sdk_not_started"),
    DEVICE_NOT_SUPPORTED("device_not_supported"),
    CONNECTION_ERROR("connection_error"),
    SECURITY_TOKEN_NOT_PROVIDED("security_token_not_provided"),
    ERROR_REQUESTING_ADS("error_requesting_ads"),
    UNABLE_TO_REQUEST_ADS("unable_to_request_ads"),
    NULL_CONTEXT_REFERENCE("null_context_reference"),
    UNKNOWN_ERROR("unknown_error");

    private String stringValue;

    private FYBErrorEvents(String value) {
        this.stringValue = value;
    }

    @Override
    public String toString() {
        return stringValue;
    }
}
