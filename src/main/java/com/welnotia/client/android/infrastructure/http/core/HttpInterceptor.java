/*
 * A hook that may alter a request before WelnotiaHttpClient sends it.
 */
package com.welnotia.client.android.infrastructure.http.core;

import android.content.Context;

public interface HttpInterceptor {

    public void intercept(final Context context, final HttpRequest request);
}
