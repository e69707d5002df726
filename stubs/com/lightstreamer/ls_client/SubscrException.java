// Replacement for the Lightstreamer client (not served by any registry): the members that the
// messaging service calls, speaking a plain line protocol over TCP with the push server stand-in.
package com.lightstreamer.ls_client;

public class SubscrException extends Exception {
    public SubscrException(String message) {
        super(message);
    }
}
