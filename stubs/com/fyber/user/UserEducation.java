// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.user;

public enum UserEducation {
    NONE("none"),
    HIGH_SCHOOL("high_school"),
    BACHELORS("bachelors"),
    MASTERS("masters"),
    OTHER("other");

    private final String value;

    UserEducation(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
