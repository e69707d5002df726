// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.user;

public enum UserGender {
    MALE("male"),
    FEMALE("female"),
    OTHER("other");

    private final String value;

    UserGender(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
