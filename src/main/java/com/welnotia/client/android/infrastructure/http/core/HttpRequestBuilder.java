/*
 * Collects the URL, callback, method, headers and form parameters for an HttpRequest through
 * chained with-methods, and build passes them to the HttpRequest constructor. URL and callback are
 * checked up front; the method stays GET unless withMethod changes it.
 */
package com.welnotia.client.android.infrastructure.http.core;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestBuilder {

    private final String url;
    private final HttpRequestCallback callback;
    private HttpRequest.Method method = HttpRequest.Method.GET;

    private Map<String, String> headers = new HashMap<String, String>();
    private Map<String, String> parameters = new HashMap<String, String>();

    public HttpRequestBuilder(final String url, final HttpRequestCallback callback) {
        if (url == null || "".equals(url)) {
            throw new IllegalArgumentException("url must not be empty");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback must not be null");
        }

        this.url = url;
        this.callback = callback;
    }

    public HttpRequestBuilder withMethod(final HttpRequest.Method method) {
        this.method = method;
        return this;
    }

    public HttpRequestBuilder withHeader(final String name, final String value) {
        // Map put replaces an earlier value for the same name, so withHeader("A","1") then
        // withHeader("A","2") leaves A=2; parameters behave the same way.
        this.headers.put(name, value);
        return this;
    }

    public HttpRequestBuilder withHeaders(final Map<String, String> headers) {
        // putAll merges rather than replaces: headers already set stay unless the new map has the
        // same name.
        this.headers.putAll(headers);
        return this;
    }

    public HttpRequestBuilder withParameter(final String name, final String value) {
        this.parameters.put(name, value);
        return this;
    }

    public HttpRequestBuilder withParameters(final Map<String, String> parameters) {
        this.parameters.putAll(parameters);
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest(method, url, headers, parameters, callback);
    }


}
