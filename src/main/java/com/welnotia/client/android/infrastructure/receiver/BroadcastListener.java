/*
 * Contract for a receiver that handles intents carrying the action it reports.
 */
package com.welnotia.client.android.infrastructure.receiver;

import android.content.Context;
import android.content.Intent;

public interface BroadcastListener {
    void handleIntent(final Context context, final Intent intent);

    String getAction();
}
