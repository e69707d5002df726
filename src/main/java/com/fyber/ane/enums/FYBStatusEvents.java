/*
 * Holds the two offer wall status codes, ofw_success and ofw_failure, which toString returns.
 */
package com.fyber.ane.enums;

/**
 * List of status events
 *
 */
public enum FYBStatusEvents {

    OFW_SUCCESS("ofw_success"),
    OFW_FAILURE("ofw_failure");

    private String stringValue;

    private FYBStatusEvents(String value) {
        this.stringValue = value;
    }

    @Override
    public String toString() {
        return stringValue;
    }
}
