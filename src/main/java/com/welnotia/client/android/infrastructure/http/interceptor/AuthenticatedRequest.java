/*
 * Ties outgoing requests to the player's session and reacts to SESSION_CHANGED messages. Both
 * methods reach the PlayerSession through the application context, which must be a
 * WelnotiaApplication or the cast throws.
 */
package com.welnotia.client.android.infrastructure.http.interceptor;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welnotia.client.android.WelnotiaApplication;
import com.welnotia.client.android.api.PlayerSession;
import com.welnotia.client.android.api.message.WelnotiaMessageType;
import com.welnotia.client.android.infrastructure.http.core.HttpInterceptor;
import com.welnotia.client.android.infrastructure.http.core.HttpRequest;
import com.welnotia.client.android.infrastructure.receiver.WelnotiaMessageHandler;

public class AuthenticatedRequest implements HttpInterceptor, WelnotiaMessageHandler {

    private static final String TAG = AuthenticatedRequest.class.getName();
    
    @Override
    public void intercept(Context context, HttpRequest request) {
        final PlayerSession playerSession = ((WelnotiaApplication)context.getApplicationContext()).getPlayerSession();
        // Only a logged-in session adds the Y-Session header; otherwise the request goes out
        // unchanged.
        if (playerSession.isLoggedIn()) {
            request.getHeaders().put("Y-Session", playerSession.getSessionKey());
        }

    }

    @Override
    public WelnotiaMessageType getMessageType() {
        return WelnotiaMessageType.SESSION_CHANGED;
    }

    @Override
    public void handleMessage(Context context, Intent intent) {
        Log.d(TAG, "Received intent " + intent);
        // Only a message without a sessionKey extra changes state here, by logging the session
        // out; a message carrying a key is just logged.
        if (intent.getStringExtra("sessionKey") == null) {
            Log.d(TAG, "Logging out ");
            ((WelnotiaApplication)context.getApplicationContext()).getPlayerSession().logout();
        }
    }
}
