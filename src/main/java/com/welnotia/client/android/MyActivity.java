/*
 * Test activity that shows the device id, then broadcasts a config-changed message and a login
 * message to its own package to exercise in-app dispatch. Two further helpers write into the same
 * text view: one prints device details, and the other streams Lightstreamer messages through a
 * background task's progress updates.
 */
package com.welnotia.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.welnotia.client.android.api.DeviceService;
import com.welnotia.client.android.api.message.WelnotiaMessageType;
import com.welnotia.client.android.infrastructure.lightstreamer.LightstreamerConfiguration;
import com.welnotia.client.android.infrastructure.lightstreamer.LightstreamerConnectionListener;
import com.welnotia.client.android.infrastructure.lightstreamer.LightstreamerMessageListener;
import com.welnotia.client.android.infrastructure.lightstreamer.LightstreamerMessagingService;

public class MyActivity extends Activity {

    private static final String TAG = MyActivity.class.getName();

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Loading AsyncTask here, on the main thread, runs its static initialization on that
        // thread before any background work first touches the class.
        try {
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException t) {
            Log.w("WelnotiaApplication", "failed to find Async Task");
        }

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, including those in print and
        // onProgressUpdate, or those lookups return null.
        setContentView(R.layout.main);

        ((TextView) findViewById(R.id.deviceIdText)).setText(
                "Device id: " + new DeviceService().getDeviceId(getContentResolver()));

        // The cast fails if the manifest does not declare WelnotiaApplication.
        final WelnotiaApplication welnotiaApplication = (WelnotiaApplication) getApplicationContext();

        // Both broadcasts target this package only, and are received by WelnotiaBroadcastReceiver
        // under the "com.welnotia.client.MESSAGE" action.
        testMessageDispatching();
        testLoginHandlerDispatching();
    }

    /**
     * Appends one "name=value" line per device property, so each call adds five lines to the text
     * field.
     */
    private void testDeviceInfo() {
        final DeviceService deviceService = new DeviceService();

        print("model=" + deviceService.getModel());
        print("platform=" + deviceService.getAndroidSdkVersion());
        print("network=" + deviceService.getNetworkType(this));
        print("country=" + deviceService.getCountry());
        print("language=" + deviceService.getLanguage());
    }

    /**
     * Looks the text field up on every call and touches a view, so it must run on the UI thread
     * after setContentView.
     */
    private void print(final String text) {
        final TextView textField = (TextView) findViewById(R.id.textField);
        textField.append(text + "\n");

    }

    private void testLightstreamerOnBackground() {
        // doInBackground runs off the UI thread, so all text reaches the view through
        // publishProgress, which hands it to onProgressUpdate on the UI thread.
        new AsyncTask<Void, String, Void>() {
            @Override
            protected Void doInBackground(final Void... params) {
                Log.d("WELNOTIA", "Doing in background");
                final LightstreamerMessageListener messageListener = new LightstreamerMessageListener() {
                    @Override
                    public void onMessage(String item, String message) {
                        Log.d(TAG, "received=> " + item);
                        Log.d(TAG, "body=> " + message);
                        // Item and body are sent as one progress value ending in a blank line,
                        // which separates successive messages in the view.
                        publishProgress(item + "\n" + message + "\n\n");
                    }
                };

                final LightstreamerConfiguration configuration = new LightstreamerConfiguration("http://mobile.example:8090");
                final LightstreamerMessagingService service = new LightstreamerMessagingService(configuration);
                publishProgress("Connecting to Lightstreamer...");
                // Subscriptions are requested only inside onConnectionEstablished, that is, only
                // after the connection is reported up.
                service.connect(new LightstreamerConnectionListener() {
                    @Override
                    public void onConnectionError(final String message) {
                                publishProgress(message);
                    }

                    @Override
                    public void onConnectionEstablished() {
                        publishProgress("Connected");
                        // The player and table subscriptions share one listener, so messages from
                        // both streams appear in the same text field.
                        service.subscribeToPlayerMessages("230", messageListener);
                        service.subscribeToTableMessages("230", "20205748", messageListener);
                    }

                    @Override
                    public void onConnectionClosed() {
                        publishProgress("Disconnected");
                    }
                });
                return null;
            }

            @Override
            protected void onProgressUpdate(String... values) {
                final TextView textField = (TextView) findViewById(R.id.textField);

                // Every value gets a trailing newline, so a message value, which already ends in
                // two newlines, is followed by two blank lines.
                for (final String value : values) {
                    textField.append(value + "\n");
                }
            }
        }.execute();
    }

    private void testMessageDispatching() {
        // The messageType extra is the enum constant's name, the same string the message parsers
        // return from getMessageType; gameType and serverUrl are set, but gcmProjectId is not.
        final Intent intent = new Intent("com.welnotia.client.MESSAGE");
        intent.setPackage(getPackageName());
        intent.putExtra("messageType", WelnotiaMessageType.CONFIG_CHANGED.name());
        intent.putExtra("gameType", "SLOTS");
        intent.putExtra("serverUrl", "https://dev-server.example/");
        sendBroadcast(intent);
    }

    private void testLoginHandlerDispatching() {
        // These extra keys match the keys LoginAirMessageParser puts in its bundle, except
        // newPlayer, which this test does not send.
        final Intent intent = new Intent("com.welnotia.client.MESSAGE");
        intent.setPackage(getPackageName());
        intent.putExtra("messageType", WelnotiaMessageType.LOGIN.name());
        intent.putExtra("playerId", "1234567");
        intent.putExtra("name", "Anroid lib test");
        intent.putExtra("sessionKey", "sessionkey-for android lib");
        sendBroadcast(intent);
    }
}
