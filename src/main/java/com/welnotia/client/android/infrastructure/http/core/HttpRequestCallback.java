/*
 * Receives a request's outcome: body on success, or error and body.
 */
package com.welnotia.client.android.infrastructure.http.core;

public interface HttpRequestCallback {

    public void onSuccess(final String responseBody);

    public void onFailure(final Throwable e, final String responseBody);


}
