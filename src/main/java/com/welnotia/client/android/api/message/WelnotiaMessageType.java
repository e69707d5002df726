/*
 * Five message kinds; handlers here report CONFIG_CHANGED or SESSION_CHANGED.
 */
package com.welnotia.client.android.api.message;

public enum WelnotiaMessageType {
    PREF_RETRIEVE,
    PREF_STORE,
    CONFIG_CHANGED,
    SESSION_CHANGED,
    LOGIN;
}
