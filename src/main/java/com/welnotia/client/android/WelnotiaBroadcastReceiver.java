/*
 * Routes each received broadcast to the listener registered for its action. The action-to-listener
 * map is filled from the application on the first broadcast this instance receives.
 */
package com.welnotia.client.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welnotia.client.android.infrastructure.receiver.BroadcastListener;

import java.util.HashMap;
import java.util.Map;

public class WelnotiaBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = WelnotiaBroadcastReceiver.class.getName();

    private final Map<String, BroadcastListener> listeners = new HashMap<String, BroadcastListener>();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // If the application supplies no listeners, the map stays empty and this fill is retried
        // on every broadcast.
        if (listeners.size() == 0) {
            initializeListeners(context);
        }
        Log.i(TAG, "Received Broadcast message: " + intent);
        // An action with no registered listener is logged and otherwise ignored.
        BroadcastListener listener = listeners.get(intent.getAction());
        if (listener != null) {
            Log.i(TAG, "Forwarding intent to listener " + listener);
            listener.handleIntent(context, intent);
        }
    }

    private void initializeListeners(final Context context) {
        for (BroadcastListener listener : ((WelnotiaApplication) context.getApplicationContext()).getBroadcastListeners()) {
            // Listeners that share an action overwrite each other, so the last one in the array
            // wins.
            listeners.put(listener.getAction(), listener);
        }
    }

}
