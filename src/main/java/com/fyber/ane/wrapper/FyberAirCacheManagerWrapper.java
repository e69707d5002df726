/*
 * Forwards video precaching controls from AIR to the Fyber CacheManager. The single instance is
 * also the registered caching listener, and reports each finished caching attempt back to AIR as a
 * status event.
 */
package com.fyber.ane.wrapper;

import android.app.Activity;

import com.fyber.ane.FyberContext;
import com.fyber.ane.enums.FYBResultEvents;
import com.fyber.cache.CacheManager;
import com.fyber.cache.OnVideoCachedListener;

public class FyberAirCacheManagerWrapper extends OnVideoCachedListener{

	public static final FyberAirCacheManagerWrapper INSTANCE = new FyberAirCacheManagerWrapper();
	private final static String TAG = "FYB.FyberAirCacheManagerWrapper";

	/**
	 * The private constructor leaves INSTANCE as the only listener object, so register and
	 * unregister always pass the same object.
	 */
	private FyberAirCacheManagerWrapper(){

	}
	public void registerCacheListener(Activity activity) {
		CacheManager.registerOnVideoCachedListener(this, activity);
	}

	public void unregisterCacheListener(Activity activity) {
		CacheManager.unregisterOnVideoCachedListener(this, activity);
	}

	public void startPrecaching(Activity activity) {
		CacheManager.startPrecaching(activity);
	}

	public void pauseDownloads(Activity activity) {
		CacheManager.pauseDownloads(activity);
	}

	public void resumeDownloads(Activity activity) {
		CacheManager.resumeDownloads(activity);
	}

	public boolean hasCachedVideos() {
		return CacheManager.hasCachedVideos();
	}

	@Override
	public void onVideoCached(boolean success) {
		FyberContext.Instance.dispatchStatusEventAsync(
				"",
				FYBResultEvents.VIDEO_CACHE_FINISHED.toString());
	}
}
