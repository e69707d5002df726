// Replacement for the Lightstreamer client (not served by any registry): the members that the
// messaging service calls, speaking a plain line protocol over TCP with the push server stand-in.
package com.lightstreamer.ls_client;

public interface HandyTableListener {
    void onUpdate(int itemPos, String itemName, UpdateInfo update);

    void onSnapshotEnd(int itemPos, String itemName);

    void onRawUpdatesLost(int itemPos, String itemName, int lostUpdates);

    void onUnsubscr(int itemPos, String itemName);

    void onUnsubscrAll();
}
