/*
 * Holds one HTTP request as fixed values: verb, URL, headers, parameters and the callback to
 * notify. The constructor stores the given references as they are, so the maps are shared with the
 * caller and later changes to them show through the getters.
 */
package com.welnotia.client.android.infrastructure.http.core;

import java.util.Map;

public class HttpRequest {

    /**
     * Only three verbs can be expressed.
     */
    public enum Method {
        GET,
        POST,
        PUT
    }

    private final Method method;
    private final String url;
    private final Map<String, String> headers;
    private final Map<String, String> parameters;
    private final HttpRequestCallback callback;

    public HttpRequest(final Method method, final String url, final Map<String, String> headers,
                       final Map<String, String> parameters, final HttpRequestCallback callback) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.parameters = parameters;
        this.callback = callback;
    }

    public Method getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public HttpRequestCallback getCallback() {
        return callback;
    }
}
