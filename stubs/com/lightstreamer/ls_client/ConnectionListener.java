// Replacement for the Lightstreamer client (not served by any registry): the members that the
// messaging service calls, speaking a plain line protocol over TCP with the push server stand-in.
package com.lightstreamer.ls_client;

public interface ConnectionListener {
    void onConnectionEstablished();

    void onSessionStarted(boolean isPolling);

    void onNewBytes(long bytes);

    void onDataError(PushServerException e);

    void onActivityWarning(boolean warningOn);

    void onClose();

    void onEnd(int cause);

    void onFailure(PushServerException e);

    void onFailure(PushConnException e);
}
