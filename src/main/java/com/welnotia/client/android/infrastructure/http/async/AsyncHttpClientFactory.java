/*
 * Builds an AsyncHttpClient; when insecure is true it installs a WelnotiaSSLSocketFactory over an
 * empty key store, with a hostname verifier that accepts every host.
 */
package com.welnotia.client.android.infrastructure.http.async;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;

import java.security.KeyStore;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class AsyncHttpClientFactory {

    private static final String TAG = AsyncHttpClientFactory.class.getName();

    public AsyncHttpClient create(boolean insecure) {
        AsyncHttpClient client = new AsyncHttpClient();
        if (insecure) {
            Log.w(TAG, "RUNNING IN DEBUG MODE. TRUSTING ALL HTTPS CERTIFICATES.");
            trustAllCertificates(client);
        }

        return client;
    }

    private void trustAllCertificates(AsyncHttpClient client) {
        final KeyStore trustStore;
        try {
            trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);

            final WelnotiaSSLSocketFactory sf = new WelnotiaSSLSocketFactory(trustStore);
            client.setSSLSocketFactory(sf);

            sf.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
