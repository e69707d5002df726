// Replacement for the Lightstreamer client (not served by any registry): the members that the
// messaging service calls, speaking a plain line protocol over TCP with the push server stand-in.
package com.lightstreamer.ls_client;

import java.util.Map;

public class UpdateInfo {
    private final Map<String, String> values;

    UpdateInfo(Map<String, String> values) {
        this.values = values;
    }

    public String getNewValue(String fieldName) {
        return values.get(fieldName);
    }
}
