/*
 * Handles intents with the com.welnotia.client.MESSAGE action by reading their messageType extra
 * and passing the intent to the handler registered for that type. Handlers come from the
 * application's getNativeMessageListeners list, keyed by each handler's own getMessageType, and
 * are loaded when the first intent arrives.
 */
package com.welnotia.client.android.infrastructure.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welnotia.client.android.WelnotiaApplication;
import com.welnotia.client.android.api.message.WelnotiaMessageType;

import java.util.HashMap;
import java.util.Map;

public class WelnotiaMessageBroadcastListener implements BroadcastListener {
    private static final String TAG = WelnotiaMessageBroadcastListener.class.getCanonicalName();

    private static final String ACTION = "com.welnotia.client.MESSAGE";

    /**
     * When two handlers report the same type, the later one in the list replaces the earlier one.
     */
    private final Map<WelnotiaMessageType, WelnotiaMessageHandler> handlers = new HashMap<WelnotiaMessageType, WelnotiaMessageHandler>();

    @Override
    public void handleIntent(final Context context, final Intent intent) {

        // Loading runs whenever the map is empty, so if the application supplies no handlers it
        // repeats on every intent.
        if (handlers.size() == 0) {
            initializeHandlers(context);
        }

        String messageTypeAsString = intent.getStringExtra("messageType");
        WelnotiaMessageHandler welnotiaMessageHandler = getWelnotiaMessageHandler(messageTypeAsString);
        if (welnotiaMessageHandler == null) {
            Log.w(TAG, "Could not find Welnotia Message Handler for message type '" + messageTypeAsString + "'");
            return;
        }

        welnotiaMessageHandler.handleMessage(context, intent);
    }

    @Override
    public String getAction() {
        return ACTION;
    }

    private WelnotiaMessageHandler getWelnotiaMessageHandler(String messageTypeAsString) {
        try {
            // valueOf must match an enum constant name exactly, for example "LOGIN"; a null or
            // unknown name throws, and the catch below turns that into null.
            WelnotiaMessageType key = WelnotiaMessageType.valueOf(messageTypeAsString);
            return handlers.get(key);
        } catch (Exception e) {
            Log.w(TAG, "Invalid message type '" + messageTypeAsString + "'");
            return null;
        }
    }

    private void initializeHandlers(Context context) {
        // The cast requires the application context to be a WelnotiaApplication; any other type
        // throws.
        for (WelnotiaMessageHandler welnotiaMessageHandler : ((WelnotiaApplication) context.getApplicationContext()).getNativeMessageListeners()) {
            handlers.put(welnotiaMessageHandler.getMessageType(), welnotiaMessageHandler);
        }
    }
}
