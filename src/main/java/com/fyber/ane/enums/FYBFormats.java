/*
 * Names the ad formats, each with a lowercase string code returned by toString and an integer code
 * numbered 0 to 5 in declaration order; VCS converts to virtual_currency.
 */
package com.fyber.ane.enums;

public enum  FYBFormats {
    OFFER_WALL("offer_wall", 0),
    REWARDED_VIDEO("rewarded_video", 1),
    INTERSTITIAL("interstitial", 2),
    VCS("virtual_currency", 3),
    BANNER("banner", 4),
    ADVERTISER("advertiser", 5);

    private String formatName;
    private int integerValue;

    FYBFormats(String format, int intVal){
        formatName = format;
        integerValue = intVal;

    }

    @Override
    public String toString() {
        return formatName;
    }

    public int getIntegerValue () {
        return integerValue;
    }
}
