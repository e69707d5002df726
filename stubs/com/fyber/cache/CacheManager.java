// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
// Precaching marks a video as cached at once, unless downloads are paused: then resuming does.
package com.fyber.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CacheManager {
    private static final List<OnVideoCachedListener> listeners = new ArrayList<>();
    private static boolean paused;
    private static boolean pending;
    private static boolean cached;

    public static void registerOnVideoCachedListener(OnVideoCachedListener listener, Context context) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregisterOnVideoCachedListener(OnVideoCachedListener listener, Context context) {
        listeners.remove(listener);
    }

    public static void startPrecaching(Context context) {
        pending = true;
        if (!paused) {
            completeDownloads();
        }
    }

    public static void pauseDownloads(Context context) {
        paused = true;
    }

    public static void resumeDownloads(Context context) {
        paused = false;
        if (pending) {
            completeDownloads();
        }
    }

    public static boolean hasCachedVideos() {
        return cached;
    }

    private static void completeDownloads() {
        pending = false;
        cached = true;
        for (OnVideoCachedListener listener : new ArrayList<>(listeners)) {
            listener.onVideoCached(true);
        }
    }
}
