// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.exceptions;

public class IdException extends RuntimeException {
    public IdException(String message) {
        super(message);
    }
}
