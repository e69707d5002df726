// Stand-in for Amazon GameCircle (a sign-in and games service, not rebuilt): just what the extension calls.
// The response is ready when the handle is made; setCallback hands it on at once.
package com.amazon.ags.api;

public class AGResponseHandle<T> {
    private final T response;

    public AGResponseHandle(T response) {
        this.response = response;
    }

    public void setCallback(AGResponseCallback<T> callback) {
        callback.onComplete(response);
    }
}
