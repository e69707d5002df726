/*
 * Application subclass that holds the client's shared services. Each getter builds its object on
 * the first call and returns the cached instance afterwards; the player session is the exception,
 * since it exists from construction. onCreate records whether the app is debuggable, and
 * getHttpClient passes that flag into the HTTP client when it first builds it. The handler list
 * reuses the cached authenticated request and configuration, so state changed through those
 * handlers is seen by other callers of the matching getters.
 */
package com.welnotia.client.android;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.welnotia.client.android.api.DeviceService;
import com.welnotia.client.android.api.PlayerSession;
import com.welnotia.client.android.api.PreferenceService;
import com.welnotia.client.android.infrastructure.configuration.WelnotiaConfiguration;
import com.welnotia.client.android.infrastructure.http.core.WelnotiaHttpClient;
import com.welnotia.client.android.infrastructure.http.interceptor.AuthenticatedRequest;
import com.welnotia.client.android.infrastructure.preference.ConfigurationOverrideMessageHandler;
import com.welnotia.client.android.infrastructure.preference.ConfigurationRetrieveMessageHandler;
import com.welnotia.client.android.infrastructure.receiver.BroadcastListener;
import com.welnotia.client.android.infrastructure.receiver.WelnotiaMessageBroadcastListener;
import com.welnotia.client.android.infrastructure.receiver.WelnotiaMessageHandler;
import com.welnotia.client.android.infrastructure.session.LoginMessageHandler;

public class WelnotiaApplication extends Application {
    private static final String TAG = WelnotiaApplication.class.getSimpleName();

    private WelnotiaConfiguration welnotiaConfiguration;
    /**
     * Created eagerly, so getPlayerSession never returns null and every caller shares this one
     * session.
     */
    private PlayerSession playerSession = new PlayerSession();
    private AuthenticatedRequest authenticatedRequest;
    private WelnotiaMessageHandler[] welnotiaMessageHandlers;
    private BroadcastListener[] broadcastListeners;

    /**
     * Stays false until onCreate sets it from the debuggable flag.
     */
    private boolean debugMode;
    private WelnotiaHttpClient httpClient;

    private PreferenceService preferenceService;
    private DeviceService deviceService;

    @Override
    public void onCreate() {
        try {
            // Forces AsyncTask to load and initialize on the main thread during application start,
            // before any background use.
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException t) {
            Log.w(TAG, "failed to find Async Task");
        }

        super.onCreate();
        debugMode = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public WelnotiaHttpClient getHttpClient() {
        if (httpClient == null) {
            // debugMode is passed by value at construction, so a later change to the field is not
            // seen through this constructor argument.
            httpClient = new WelnotiaHttpClient(debugMode);
        }
        return httpClient;
    }

    public BroadcastListener[] getBroadcastListeners() {
        if (broadcastListeners != null) {
            return broadcastListeners;
        }
        broadcastListeners = new BroadcastListener[]{new WelnotiaMessageBroadcastListener()};
        return broadcastListeners;
    }

    public WelnotiaConfiguration getWelnotiaConfiguration() {
        if (welnotiaConfiguration != null) {
            return welnotiaConfiguration;
        }
        welnotiaConfiguration = new WelnotiaConfiguration();
        return welnotiaConfiguration;
    }

    public AuthenticatedRequest getAuthenticatedRequest() {
        if (authenticatedRequest != null) {
            return authenticatedRequest;
        }
        authenticatedRequest = new AuthenticatedRequest();
        return authenticatedRequest;
    }

    /**
     * The array is cached and returned as is, so writing into it changes the handlers for every
     * later caller.
     */
    public WelnotiaMessageHandler[] getNativeMessageListeners() {
        if (welnotiaMessageHandlers != null) {
            return welnotiaMessageHandlers;
        }
        // The first two entries come from their getters, so those objects are created here if they
        // are not yet cached.
        welnotiaMessageHandlers = new WelnotiaMessageHandler[]{
                getAuthenticatedRequest(),
                getWelnotiaConfiguration(),
                new LoginMessageHandler(),
                new ConfigurationRetrieveMessageHandler(),
                new ConfigurationOverrideMessageHandler()
        };
        return welnotiaMessageHandlers;
    }

    public PlayerSession getPlayerSession() {
        return playerSession;
    }

    public PreferenceService getPreferenceService() {
        if (preferenceService == null) {
            preferenceService = new PreferenceService();
        }
        return preferenceService;
    }

    /**
     * Turns a wrong application class into a RuntimeException whose message points to the manifest
     * declaration.
     */
    public static WelnotiaApplication getInstance(Activity activity) {
        try {
            return (WelnotiaApplication) activity.getApplication();
        } catch (ClassCastException e) {
            throw new RuntimeException("The application is not a WelnotiaApplication. Make sure it is declared " +
                    "in the Android Manifest", e);
        }
    }

    public DeviceService getDeviceService() {
        if (deviceService == null) {
            deviceService = new DeviceService();
        }
        return deviceService;
    }
}
