// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.currency;

public class VirtualCurrencyErrorResponse {
    public enum ErrorType {
        SERVER_RETURNED_ERROR,
        ERROR_INVALID_RESPONSE,
        ERROR_INVALID_RESPONSE_SIGNATURE,
        ERROR_OTHER
    }

    private final ErrorType error;
    private final String errorCode;
    private final String errorMessage;

    public VirtualCurrencyErrorResponse(ErrorType error, String errorCode, String errorMessage) {
        this.error = error;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public ErrorType getError() {
        return error;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
