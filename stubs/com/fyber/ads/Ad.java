// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.ads;

import android.app.Activity;

public abstract class Ad<L> {
    protected L listener;

    public abstract AdFormat getAdFormat();

    public abstract void start(Activity activity);

    public Ad<L> withListener(L listener) {
        this.listener = listener;
        return this;
    }
}
