/*
 * Sends an HttpRequest asynchronously through an AsyncHttpClient created once per instance.
 * execute first lets each interceptor alter the request, then converts headers and parameters into
 * the library's types, picks the client call by method, and wraps the request's callback in
 * CallbackMapper so success and failure events reach it. GET sends parameters as RequestParams,
 * while POST and PUT send them as a URL-encoded form body.
 */
package com.welnotia.client.android.infrastructure.http.core;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.welnotia.client.android.infrastructure.http.async.AsyncHttpClientFactory;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

public class WelnotiaHttpClient {

    private static final String TAG = WelnotiaHttpClient.class.getName();

    AsyncHttpClient client;

    public WelnotiaHttpClient(boolean insecure) {
        client = new AsyncHttpClientFactory().create(insecure);
    }

   
    /**
     * Interceptors run in the order passed and before headers are extracted, so headers they add,
     * such as a session header, are sent.
     */
    public void execute(final Context context, final HttpRequest request, final HttpInterceptor... interceptors) {
        for (HttpInterceptor interceptor : interceptors) {
            interceptor.intercept(context, request);
        }

        Header[] headers = extractHeaders(request);

        CallbackMapper callback = new CallbackMapper(request.getCallback());

        final String url = request.getUrl();
        // The form entity is built for every method, though only POST and PUT use it.
        final HttpEntity formEntity = getFormEntity(request);

        switch (request.getMethod()) {
            case GET:
                RequestParams params = extractParameters(request);
                client.get(context, url, headers, params, callback);
                break;

            case POST:
                // The entity's content type, application/x-www-form-urlencoded, is passed as the
                // request content type.
                client.post(context, url, headers, formEntity, formEntity.getContentType().getValue(), callback);
                break;

            case PUT:
                client.put(context, url, headers, formEntity, formEntity.getContentType().getValue(), callback);
                break;

            default:
                // Any method value other than GET, POST or PUT fails here, after the interceptors
                // have already run.
                throw new IllegalArgumentException("Unsupported HTTP method: " + request.getMethod());
        }
    }

    /**
     * Turns each parameter into a name-value pair and encodes them as a form body, e.g. {a=1}
     * becomes a=1; pair order follows the map's iteration order.
     */
    private HttpEntity getFormEntity(HttpRequest request) {
        final List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        for (Map.Entry<String, String> entry : request.getParameters().entrySet()) {
            nvps.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }

        try {
            return new UrlEncodedFormEntity(nvps);
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "Error converting form parameters", e);
        }
        return null;
    }

    private RequestParams extractParameters(final HttpRequest request) {
        return new RequestParams(request.getParameters());
    }

    private Header[] extractHeaders(final HttpRequest request) {
        final List<Header> headerList = new ArrayList<Header>();
        for (Map.Entry<String, String> headerEntry : request.getHeaders().entrySet()) {
            headerList.add(new BasicHeader(headerEntry.getKey(), headerEntry.getValue()));
        }
        return headerList.toArray(new Header[request.getHeaders().size()]);
    }

    /**
     * Adapts the library's response handler to HttpRequestCallback: success and failure call the
     * superclass first, then forward the body or error unchanged to the request's callback;
     * onStart and onFinish add nothing.
     */
    private class CallbackMapper extends AsyncHttpResponseHandler {

        private final HttpRequestCallback callback;

        public CallbackMapper(final HttpRequestCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(final String response) {
            super.onSuccess(response);
            callback.onSuccess(response);
        }

        @Override
        public void onFailure(final Throwable e, final String responseBody) {
            super.onFailure(e, responseBody);
            callback.onFailure(e, responseBody);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    }
}
