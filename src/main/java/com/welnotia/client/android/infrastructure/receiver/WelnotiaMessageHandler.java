/*
 * Contract for a handler of one message type; the dispatcher keys handlers by getMessageType.
 */
package com.welnotia.client.android.infrastructure.receiver;

import android.content.Context;
import android.content.Intent;

import com.welnotia.client.android.api.message.WelnotiaMessageType;

public interface WelnotiaMessageHandler {
    WelnotiaMessageType getMessageType();

    void handleMessage(Context context, Intent intent);
}
