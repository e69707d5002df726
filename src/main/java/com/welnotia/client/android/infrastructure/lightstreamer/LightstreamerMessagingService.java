/*
 * Wraps a Lightstreamer LSClient so callers can open one push connection and subscribe to
 * per-player or per-table items, receiving each update as a content type and body. connect must
 * run first, because it creates the client and stores the connection listener that subscribeTo
 * later uses to report errors. ConnectionListenerWrapper maps session start, close, end and
 * failures onto the app's connection listener, and MessageListenerWrapper forwards the contentType
 * and body fields of each update. Library exceptions become error strings and are logged; the
 * string is prefixed with the server error code when the exception carries one.
 */
package com.welnotia.client.android.infrastructure.lightstreamer;

import android.util.Log;

import com.lightstreamer.ls_client.ConnectionInfo;
import com.lightstreamer.ls_client.ConnectionListener;
import com.lightstreamer.ls_client.ExtendedTableInfo;
import com.lightstreamer.ls_client.HandyTableListener;
import com.lightstreamer.ls_client.LSClient;
import com.lightstreamer.ls_client.PushConnException;
import com.lightstreamer.ls_client.PushServerException;
import com.lightstreamer.ls_client.PushUserException;
import com.lightstreamer.ls_client.SubscrException;
import com.lightstreamer.ls_client.UpdateInfo;

public class LightstreamerMessagingService {
    /**
     * Adapter set name placed in ConnectionInfo when a connection is opened.
     */
    private static final String LS_ADAPTER = "STRATA";

    /**
     * Data adapter name set on every subscription built in subscribeTo.
     */
    private static final String LS_DATA_ADAPTER = "TABLE";

    private static final String TAG = LightstreamerMessagingService.class.getCanonicalName();

    private final LightstreamerConfiguration configuration;

    /**
     * Replaced on each connect call, so subscriptions always go to the most recently created
     * client.
     */
    private LSClient client;

    /**
     * Comes from the latest connect call; subscribeTo also reports subscription failures here.
     */
    private LightstreamerConnectionListener connectionListener;

    public LightstreamerMessagingService(LightstreamerConfiguration configuration) {
        this.configuration = configuration;
    }

    public void connect(LightstreamerConnectionListener listener) {
        // Calling connect again closes the previous client's connection before a fresh client
        // replaces it.
        if (client != null) {
            Log.w(TAG, "Connection already exists. Closing it");
            client.closeConnection();
        }
        client = new LSClient();

        this.connectionListener = listener;
        try {
            Log.d(TAG, "Connecting to " + configuration.getServerUrl());
            ConnectionInfo ci = createConnectionInfo();
            // Library callbacks go to this wrapper, which holds the listener passed to this call.
            ConnectionListener lightstreamerConnectionListener = new ConnectionListenerWrapper(listener);
            // Failures thrown here are reported at once by the catch blocks; success is reported
            // later, through onSessionStarted.
            client.openConnection(ci, lightstreamerConnectionListener);
        } catch (PushConnException e) {
            connectionListener.onConnectionError(e.getMessage());
            Log.e(TAG, "Error connecting using " + configuration, e);
        } catch (PushServerException e) {
            // For example, error code 7 with message "denied" is reported as "Error code: 7,
            // denied".
            connectionListener.onConnectionError("Error code: " + e.getErrorCode() + ", " + e.getMessage());
            Log.e(TAG, "Error connecting using " + configuration, e);
        } catch (PushUserException e) {
            connectionListener.onConnectionError("Error code: " + e.getErrorCode() + ", " + e.getMessage());
            Log.e(TAG, "Error connecting using " + configuration, e);
        }
    }

    /**
     * Builds the item name PLAYERTABLE.<group>.<id>; for example, group "A" and id "12" subscribe
     * to PLAYERTABLE.A.12.
     */
    public void subscribeToTableMessages(String tableGroup, String tableId, LightstreamerMessageListener listener) {
        subscribeTo(listener, String.format("PLAYERTABLE.%s.%s", tableGroup, tableId));
    }

    /**
     * Builds the item name PLAYER.<playerId>; for example, id "42" gives PLAYER.42.
     */
    public void subscribeToPlayerMessages(String playerId, LightstreamerMessageListener listener) {
        subscribeTo(listener, String.format("PLAYER.%s", playerId));
    }

    /**
     * Subscribes one item in RAW mode with the fields contentType and body. It relies on connect
     * having set client and connectionListener.
     */
    private void subscribeTo(LightstreamerMessageListener listener, String item) {
        try {
            Log.d(TAG, "Subscribing to " + item);
            HandyTableListener tableListener = new MessageListenerWrapper(listener);
            // These field names must match the names read in MessageListenerWrapper.onUpdate. The
            // final false is the snapshot flag, so no initial snapshot is requested.
            ExtendedTableInfo extendedTableInfo = new ExtendedTableInfo(
                    new String[]{item},
                    "RAW",
                    new String[]{"contentType", "body"},
                    false);
            extendedTableInfo.setDataAdapter(LS_DATA_ADAPTER);
            client.subscribeItems(extendedTableInfo, tableListener);
        } catch (SubscrException | PushConnException e) {
            connectionListener.onConnectionError(e.getMessage());
            Log.e(TAG, "Error subscribing to " + item, e);
        } catch (PushServerException e) {
            connectionListener.onConnectionError("Error code: " + e.getErrorCode() + ", " + e.getMessage());
            Log.e(TAG, "Error subscribing to " + item, e);
        } catch (PushUserException e) {
            connectionListener.onConnectionError("Error code: " + e.getErrorCode() + ", " + e.getMessage());
            Log.e(TAG, "Error subscribing to " + item, e);
        }
    }

    /**
     * Sets only the server URL from the configuration and the fixed adapter set; all other
     * ConnectionInfo fields keep their defaults.
     */
    private ConnectionInfo createConnectionInfo() {
        ConnectionInfo ci = new ConnectionInfo();
        ci.pushServerUrl = configuration.getServerUrl();
        ci.adapter = LS_ADAPTER;
        return ci;
    }

    /**
     * Tells the app the connection is established only once a session has started, not when the
     * connection itself opens.
     */
    private class ConnectionListenerWrapper implements ConnectionListener {
        private final LightstreamerConnectionListener listener;

        public ConnectionListenerWrapper(LightstreamerConnectionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onConnectionEstablished() {
            Log.d(TAG, "Connection established");
        }

        @Override
        public void onSessionStarted(boolean isPolling) {
            Log.d(TAG, "Session started");
            listener.onConnectionEstablished();
        }

        @Override
        public void onNewBytes(long bytes) {
            // Nothing to do
        }

        @Override
        public void onDataError(PushServerException pushServerException) {
            Log.e(TAG, "Data error", pushServerException);
            listener.onConnectionError("Error code: " + pushServerException.getErrorCode() + ", " + pushServerException
                    .getMessage());
        }

        @Override
        public void onActivityWarning(boolean warningOn) {
            Log.e(TAG, "Activity warning (new state=" + warningOn + ")");
        }

        @Override
        public void onClose() {
            listener.onConnectionClosed();
            Log.d(TAG, "Connection closed");
        }

        @Override
        public void onEnd(int cause) {
            listener.onConnectionClosed();
            Log.w(TAG, "Connection closed by the server");
        }

        @Override
        public void onFailure(PushServerException pushServerException) {
            Log.e(TAG, "Failure", pushServerException);
            listener.onConnectionError("Error code: " + pushServerException.getErrorCode() + ", " + pushServerException
                    .getMessage());
        }

        @Override
        public void onFailure(PushConnException pushConnException) {
            Log.e(TAG, "Connection error", pushConnException);
            listener.onConnectionError(pushConnException.getMessage());
        }
    }

    /**
     * One instance is created per subscription; unsubscription, snapshot-end and lost-update
     * notices are ignored.
     */
    private class MessageListenerWrapper implements HandyTableListener {
        private final LightstreamerMessageListener messageListener;

        public MessageListenerWrapper(LightstreamerMessageListener messageListener) {
            this.messageListener = messageListener;
        }

        @Override
        public void onUnsubscr(int itemPos, String itemName) {

        }

        @Override
        public void onUnsubscrAll() {
        }

        @Override
        public void onUpdate(int itemPos, String itemName, UpdateInfo updateInfo) {
            messageListener.onMessage(updateInfo.getNewValue("contentType"), updateInfo.getNewValue("body"));
        }

        @Override
        public void onSnapshotEnd(int itemPos, String itemName) {

        }

        @Override
        public void onRawUpdatesLost(int itemPos, String itemName, int lostUpdates) {

        }
    }
}
