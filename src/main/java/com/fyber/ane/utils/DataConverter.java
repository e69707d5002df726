/*
 * Converts flat ActionScript arrays of alternating keys and values into Java types: either a
 * string map, or a network banner size built from networkName, bannerWidth and bannerHeight
 * entries.
 */
package com.fyber.ane.utils;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.fyber.ads.banners.BannerSize;
import com.fyber.ads.banners.NetworkBannerSize;

import java.util.HashMap;
import java.util.Map;

public class DataConverter {

    public static Map<String, String> arrayToMap(final FREArray array) throws
            FREWrongThreadException, FREInvalidObjectException, FRETypeMismatchException {

        Map<String, String> result;

        final int arrayLength = (int) array.getLength();

        // An odd length cannot pair every key with a value, so it is rejected, while an empty
        // array yields an empty map.
        if (arrayLength % 2 == 0) {
            result = new HashMap<>();
        } else {
            throw new IllegalArgumentException("Array is not a MAP");
        }

        String key = "";
        String value;

        // Even indexes set the pending key and the next odd index stores its value, so
        // ["a","1","a","2"] ends as {a=2}.
        for (int i = 0; i < arrayLength; i++) {
            if (i % 2 == 0) {
                key = array.getObjectAt(i).getAsString();
            } else {
                value = array.getObjectAt(i).getAsString();
                result.put(key, value);
            }
        }
        return result;
    }

    public static NetworkBannerSize parseBannerSize(FREArray sizeArray) throws
            FREWrongThreadException, FREInvalidObjectException, FRETypeMismatchException {

        String networkName = "";

        BannerSize.Builder sizeBuilder = BannerSize.Builder.newBuilder();

        int length = (int) sizeArray.getLength();

        // Same 100-element cap as the custom parameters in RequestVirtualCurrency, so at most 50
        // pairs are inspected.
        final int maxSize = 100;
        if (length > maxSize) {
            length = maxSize;//Caps the number of array elements read
        }

        // Keys other than the three recognised names are skipped, and a missing width or height is
        // simply never given to the builder.
        for (int i = 0; i < length; i += 2) {
            if (sizeArray.getObjectAt(i).getAsString().equals("networkName")) {
                networkName = sizeArray.getObjectAt(i + 1).getAsString();
            } else if (sizeArray.getObjectAt(i).getAsString().equals("bannerWidth")) {
                sizeBuilder.withWidth(sizeArray.getObjectAt(i + 1).getAsInt());
            } else if (sizeArray.getObjectAt(i).getAsString().equals("bannerHeight")) {
                sizeBuilder.withHeight(sizeArray.getObjectAt(i + 1).getAsInt());
            }
        }
        return new NetworkBannerSize(networkName, sizeBuilder.build());
    }

}
