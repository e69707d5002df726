package com.welnotia.client.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
