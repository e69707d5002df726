/*
 * Defines the extension context, which gives the AIR runtime a table mapping ActionScript-callable
 * names to the native FREFunction handlers. The handlers cover SDK startup, offer wall, virtual
 * currency, logging, interstitials, rewarded video, user data, advertiser reporting, banners,
 * video caching and a test UI. Each constructed context stores itself in a public static field, so
 * other native code can reach the most recently created one. When the runtime disposes the
 * context, the cache listener registered against its activity is removed.
 */
package com.fyber.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.fyber.ane.functions.LaunchOfferWall;
import com.fyber.ane.functions.advertiser.ReportAction;
import com.fyber.ane.functions.advertiser.ReportInstall;
import com.fyber.ane.functions.banner.DestroyBanner;
import com.fyber.ane.functions.banner.HideBanner;
import com.fyber.ane.functions.banner.RequestBanner;
import com.fyber.ane.functions.banner.ShowBanner;
import com.fyber.ane.functions.cache.HasCachedVideos;
import com.fyber.ane.functions.cache.PauseCacheDownloads;
import com.fyber.ane.functions.cache.ResumeCacheDownloads;
import com.fyber.ane.functions.cache.StartManualPrecaching;
import com.fyber.ane.functions.interstitial.RequestInterstitial;
import com.fyber.ane.functions.interstitial.ShowInterstitial;
import com.fyber.ane.functions.log.EnableNativeLogging;
import com.fyber.ane.functions.log.GetNativeLogObject;
import com.fyber.ane.functions.rewardedvideo.RequestRewardedVideo;
import com.fyber.ane.functions.rewardedvideo.ShowRewardedVideo;
import com.fyber.ane.functions.sdk.ChangeUserID;
import com.fyber.ane.functions.sdk.Init;
import com.fyber.ane.functions.sdk.Reset;
import com.fyber.ane.functions.sdk.ShowTestUI;
import com.fyber.ane.functions.sdk.StartSdk;
import com.fyber.ane.functions.usersegmentation.RetrieveUserData;
import com.fyber.ane.functions.usersegmentation.RetrieveUserDataDictionary;
import com.fyber.ane.functions.usersegmentation.UpdateUserData;
import com.fyber.ane.functions.virtualcurrency.GetVirtualCurrencyObject;
import com.fyber.ane.functions.virtualcurrency.RequestVirtualCurrency;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.ane.wrapper.FyberAirCacheManagerWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * The AIR extension context
 *
 */
public class FyberContext extends FREContext {
    private static final String TAG = "FYB.FREContext";
    /**
     * Every constructor call overwrites this, so it refers to the last context created; dispose
     * leaves it set.
     */
    public static FyberContext Instance;

    public FyberContext () {
         FyberContext.Instance = this;
    }

    @Override
    public void dispose() {
        // Passes this context's activity to the cache wrapper singleton so it can unregister its
        // cache listener; nothing else is released here.
        FyberAirCacheManagerWrapper.INSTANCE
                .unregisterCacheListener(this.getActivity());
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        
        // A fresh map and fresh handler instances are built on each call. The string keys must
        // match the names the ActionScript side passes when calling into the context, and a name
        // missing from this table cannot be called.
        Map<String, FREFunction> functionMap = new HashMap<>();

        // Keys are grouped by feature. A repeated key would silently replace the earlier handler,
        // because HashMap.put overwrites the existing entry.
        functionMap.put("initSdk", new Init());
        functionMap.put("startSdk", new StartSdk());
        functionMap.put("reset", new Reset());

        functionMap.put("launchOfferWall", new LaunchOfferWall());

        functionMap.put("requestVirtualCurrency", new RequestVirtualCurrency());
        functionMap.put("getVirtualCurrencyResponseVO", new GetVirtualCurrencyObject());

        functionMap.put("enableNativeLogging", new EnableNativeLogging());
        functionMap.put("getNativeLogVO", new GetNativeLogObject());

        functionMap.put("requestInterstitial", new RequestInterstitial());
        functionMap.put("showInterstitial", new ShowInterstitial());

        functionMap.put("requestRewardedVideo", new RequestRewardedVideo());
        functionMap.put("showRewardedVideo", new ShowRewardedVideo());

        functionMap.put("retrieveUserDataDictionary", new RetrieveUserDataDictionary());
        functionMap.put("retrieveUserData", new RetrieveUserData());
        functionMap.put("updateUserData", new UpdateUserData());

        functionMap.put("reportInstall", new ReportInstall());
        // The ActionScript name reportRewardedAction maps to the ReportAction handler, so the
        // exposed name and the class name differ.
        functionMap.put("reportRewardedAction", new ReportAction());

        functionMap.put("requestBanner", new RequestBanner());
        functionMap.put("showBanner", new ShowBanner());
        functionMap.put("hideBanner", new HideBanner());
        functionMap.put("destroyBanner", new DestroyBanner());

        functionMap.put("startManualPrecaching", new StartManualPrecaching());
        functionMap.put("pauseCacheDownloads", new PauseCacheDownloads());
        functionMap.put("resumeCacheDownloads", new ResumeCacheDownloads());
        functionMap.put("hasCachedVideos", new HasCachedVideos());
        
        functionMap.put("showTestSuiteUI", new ShowTestUI());
        functionMap.put("changeUserID", new ChangeUserID());


        // Logs the complete table under this class's tag before it is returned to the runtime.
        FRELogUtil.logRegisteredFREFunctions(functionMap, TAG);

        return functionMap;
    }
}
