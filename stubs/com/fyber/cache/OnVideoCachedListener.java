// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.cache;

public abstract class OnVideoCachedListener {
    public abstract void onVideoCached(boolean success);
}
