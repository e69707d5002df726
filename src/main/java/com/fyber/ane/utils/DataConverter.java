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

        // The array must hold alternating key and value entries; odd lengths are rejected before
        // anything is read.
        final int arrayLength = (int) array.getLength();

        if (arrayLength % 2 == 0) {
            result = new HashMap<>();
        } else {
            throw new IllegalArgumentException("Array is not a MAP");
        }

        String keyMap = "";
        String valueMap;

        // Even indices set the pending key and odd indices store it with the following value;
        // repeated keys keep the last value.
        for (int i = 0; i < arrayLength; i++) {
            if (i % 2 == 0) {
                keyMap = array.getObjectAt(i).getAsString();
            } else {
                valueMap = array.getObjectAt(i).getAsString();
                result.put(keyMap, valueMap);
            }
        }
        return result;
    }

    public static NetworkBannerSize parseBannerSize(FREArray getSize) throws
            FREWrongThreadException, FREInvalidObjectException, FRETypeMismatchException {

        String networkName = "";

        BannerSize.Builder builderAdSize = BannerSize.Builder.newBuilder();

        int length = (int) getSize.getLength();

        // Reads at most 100 elements, which is 50 name and value pairs.
        final int maxSize = 100;
        if (length > maxSize) {
            length = maxSize;//Caps the number of array elements read
        }

        // Unknown names are skipped; a name with no value after it goes out of range.
        for (int i = 0; i < length; i += 2) {
            if (getSize.getObjectAt(i).getAsString().equals("networkName")) {
                networkName = getSize.getObjectAt(i + 1).getAsString();
            } else if (getSize.getObjectAt(i).getAsString().equals("bannerWidth")) {
                builderAdSize.withWidth(getSize.getObjectAt(i + 1).getAsInt());
            } else if (getSize.getObjectAt(i).getAsString().equals("bannerHeight")) {
                builderAdSize.withHeight(getSize.getObjectAt(i + 1).getAsInt());
            }
        }
        // If no "networkName" entry is present, the network name stays an empty string.
        return new NetworkBannerSize(networkName, builderAdSize.build());
    }

}
