// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
// A request before the SDK started fails with SDK_NOT_STARTED; otherwise the requester delivers its ad.
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;

import java.util.HashMap;
import java.util.Map;

public abstract class Requester<R extends Requester<R, C>, C extends Callback> {
    public static final String EXTRA_PARAMETERS = "PARAMETERS";

    protected C callback;
    protected final HashMap<String, String> parameters = new HashMap<>();

    protected Requester(C callback) {
        this.callback = callback;
    }

    public R withCallback(C callback) {
        this.callback = callback;
        return self();
    }

    public R addParameters(Map<String, String> parameters) {
        this.parameters.putAll(parameters);
        return self();
    }

    public void request(Context context) {
        if (Fyber.getSettings() == null) {
            callback.onRequestError(RequestError.SDK_NOT_STARTED);
        } else if (context == null) {
            callback.onRequestError(RequestError.NULL_CONTEXT_REFERENCE);
        } else {
            deliver(Fyber.getSettings());
        }
    }

    protected abstract void deliver(Fyber.Settings settings);

    /** The ad as the SDK hands it on: an intent that names its format and carries the parameters. */
    protected Intent adIntent(AdFormat format) {
        return new Intent().putExtra(AdFormat.EXTRA_AD_FORMAT, format.name()).putExtra(EXTRA_PARAMETERS, parameters);
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }
}
