// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.user;

public enum UserConnection {
    WIFI("wifi"),
    THREE_G("3g");

    private final String value;

    UserConnection(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
