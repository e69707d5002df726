/*
 * Reads device facts for callers, from secure settings, Build constants, the connectivity service
 * and the default locale. It keeps no state, so each call reads current values.
 */
package com.welnotia.client.android.api;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

public class DeviceService {

    public String getDeviceId(final ContentResolver contentResolver) {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
    }

    public String getModel() {
        return Build.MODEL;
    }

    public int getAndroidSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public String getNetworkType(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Without an active network this returns null rather than a type name.
        return networkInfo == null ? null : networkInfo.getTypeName();
    }

    public String getCountry() {
        // Locale gives an empty string when the default locale has no country, and language works
        // the same way.
        return Locale.getDefault().getCountry();
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
