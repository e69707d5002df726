/*
 * Forwards typed messages from AIR as an in-app broadcast. The constructor indexes the parsers by
 * type. call reads the type and payload, lets the matching parser build a Bundle, tags the Bundle
 * with the type and passes it to broadcastIntent. Every path returns null to AIR.
 */
package com.welnotia.ane.welnotia.functions;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.welnotia.ane.welnotia.functions.message.AirMessageParser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * This adapter receives a message from the WelnotiaNativeExtension, parses it
 * and broadcasts it over the Application
 */
public class MessageReceivedFunction implements FREFunction {

    public static final String ACTION = "com.welnotia.client.MESSAGE";

    private static final String TAG = MessageReceivedFunction.class.getName();

    /**
     * Keyed by getMessageType(). If two parsers report the same type, the later one in the
     * argument list wins.
     */
    private final Map<String, AirMessageParser> parsers;

    public MessageReceivedFunction(final AirMessageParser... parsers) {
        this.parsers = new HashMap<String, AirMessageParser>();

        for (final AirMessageParser parser : parsers) {
            this.parsers.put(parser.getMessageType(), parser);
        }
    }

    @Override
    public FREObject call(final FREContext context,
                          final FREObject[] objects) {
        try {
            // Exactly two arguments are expected: the message type as a string, then the payload
            // object, which goes to the parser unread.
            if (objects.length != 2) {
                throw new IllegalArgumentException("Invalid native message " + Arrays.toString(objects));
            }

            // Setup variables to call parser
            String messageType = objects[0].getAsString();
            FREObject message = objects[1];

            Log.d(TAG, "Received message from AIR (type=" + messageType + ")");

            AirMessageParser parser = parsers.get(messageType);
            // Unknown types are logged and dropped without broadcasting.
            if (parser == null) {
                Log.w(TAG, "No available parser for message type '" + messageType + "'. Ignoring message...");
                return null;
            }

            Bundle bundle = parser.extractBundle(message);
            // The type is added after parsing, so it overwrites any messageType key the parser
            // itself put in the bundle.
            bundle.putString("messageType", messageType);
            Log.d(TAG, "Creating intent with bundle: " + bundle);
            broadcastIntent(context, bundle);
        } catch (Exception e) {
            Log.e(TAG, "Error handling message received from AIR", e);
        }
        return null;

    }

    private void broadcastIntent(final FREContext context,
                                 final Bundle messageBundle) {
        final Intent intent = new Intent(ACTION);
        // Setting the package limits delivery to receivers in this app's own package.
        intent.setPackage(context.getActivity().getPackageName());
        intent.putExtras(messageBundle);

        context.getActivity().sendBroadcast(intent);
    }
}
