/*
 * Drives WelnotiaApplication and MyActivity with broadcasts of com.welnotia.client.MESSAGE
 * intents, each carrying a messageType extra plus string extras. The tests check the shared
 * preferences, reply broadcasts and player session that result. Starting MyActivity is expected to
 * show the device id and to set a SLOTS configuration and a logged-in session for player 1234567.
 */
package com.welnotia.client.android;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.welnotia.client.android.api.PlayerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    private WelnotiaApplication application;

    @Before
    public void setUp() {
        application = (WelnotiaApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Extras alternate names and values, so an odd count throws ArrayIndexOutOfBoundsException.
     * setPackage keeps delivery inside this app, and idling the main looper runs the receivers
     * before the caller asserts.
     */
    private void send(String messageType, String... extras) {
        Intent intent = new Intent("com.welnotia.client.MESSAGE");
        intent.setPackage(application.getPackageName());
        intent.putExtra("messageType", messageType);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        application.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheDeviceIdAndDispatchesItsMessages() {
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "d3v1c3");
        MyActivity activity = Robolectric.setupActivity(MyActivity.class);
        // Runs the messages the activity queued while starting, which are expected to set the
        // configuration and session checked below.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Device id: d3v1c3", ((TextView) activity.findViewById(R.id.deviceIdText)).getText().toString());
        assertEquals("SLOTS", application.getWelnotiaConfiguration().getGameType());
        assertEquals("https://dev-server.example/", application.getWelnotiaConfiguration().getServerUrl());
        PlayerSession session = application.getPlayerSession();
        assertEquals("1234567", session.getPlayerId());
        assertTrue(session.isLoggedIn());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void preferencesAreStoredAndBroadcast() {
        send("PREF_STORE", "key", "volume", "value", "7");
        assertEquals("7", application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE)
                .getString("volume", null));

        shadowOf(application).clearBroadcastIntents();
        send("PREF_RETRIEVE");
        List<Intent> broadcasts = shadowOf(application).getBroadcastIntents();
        // The MESSAGE intent sent by send is itself recorded, so the reply is taken as the last
        // broadcast rather than the first.
        Intent allPrefs = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.welnotia.client.ALL_PREFS", allPrefs.getAction());
        // The reply carries all preferences as a serializable HashMap under the extra allPrefs.
        assertEquals("7", ((HashMap<String, String>) allPrefs.getSerializableExtra("allPrefs")).get("volume"));
    }

    @Test
    public void sessionChangeWithoutAKeyLogsOutAndUnknownTypesAreIgnored() {
        send("LOGIN", "playerId", "9", "name", "Bo", "sessionKey", "s1");
        send("NOT_A_TYPE", "sessionKey", "s2");
        // send(null) gives a null messageType with no extras; neither it nor the unknown type may
        // replace the s1 session.
        send(null);
        send("SESSION_CHANGED", "sessionKey", "s3");
        assertEquals("s1", application.getPlayerSession().getSessionKey());

        // SESSION_CHANGED with no sessionKey extra must log the player out.
        send("SESSION_CHANGED");
        assertFalse(application.getPlayerSession().isLoggedIn());
    }
}
