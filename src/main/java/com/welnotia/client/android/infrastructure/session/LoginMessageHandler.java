/*
 * Handles LOGIN messages by copying the player id, name, session key and new-player flag from the
 * intent into the application's player session.
 */
package com.welnotia.client.android.infrastructure.session;

import android.content.Context;
import android.content.Intent;

import com.welnotia.client.android.WelnotiaApplication;
import com.welnotia.client.android.api.PlayerSession;
import com.welnotia.client.android.api.message.WelnotiaMessageType;
import com.welnotia.client.android.infrastructure.receiver.WelnotiaMessageHandler;

public class LoginMessageHandler implements WelnotiaMessageHandler {
    private static final String TAG = LoginMessageHandler.class.getCanonicalName();

    @Override
    public WelnotiaMessageType getMessageType() {
        return WelnotiaMessageType.LOGIN;
    }

    @Override
    public void handleMessage(Context context, Intent intent) {
        String playerId = intent.getStringExtra("playerId");
        String name = intent.getStringExtra("name");
        String sessionKey = intent.getStringExtra("sessionKey");
        // Defaults to false when the extra is absent, whereas absent string extras arrive as null.
        boolean newPlayer = intent.getBooleanExtra("newPlayer", false);

        WelnotiaApplication application = (WelnotiaApplication) context.getApplicationContext();
        PlayerSession session = application.getPlayerSession();

        // The session is fetched from the application rather than created here, and this call
        // updates it in place.
        session.update(playerId, name, sessionKey, newPlayer);
    }
}
