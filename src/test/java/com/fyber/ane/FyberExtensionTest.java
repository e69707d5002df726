/*
 * Drives the Fyber extension through its named functions on a Robolectric MyActivity. The call
 * helper invokes a function with Java values as arguments, and events drains the status events
 * dispatched so far as "code/level" strings. setUp resets, initializes with plugin and framework
 * versions and starts the SDK with manual precaching, then drains events so each test sees only
 * its own. The tests then check the SDK settings, intents started on the activity, views added to
 * its content, returned values and the exact order of events.
 */
package com.fyber.ane;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.fyber.Fyber;
import com.fyber.ads.interstitials.InterstitialAdCloseReason;
import com.fyber.ane.utils.FYBLogToCat;
import com.fyber.ane.wrapper.FYBAirInterstitialActivity;
import com.fyber.ane.wrapper.FYBAirOfferWallActivity;
import com.fyber.ane.wrapper.FYBAirOfferWallProxy;
import com.fyber.ane.wrapper.FYBAirRewardedVideoActivity;
import com.fyber.mediation.adcolony.AdcolonyContext;
import com.fyber.mediation.adcolony.AdcolonyExtension;
import com.fyber.mediation.vungle.VungleContext;
import com.fyber.mediation.vungle.VungleExtension;
import com.fyber.requesters.Requester;
import com.fyber.utils.testsuite.TestSuiteActivity;
import com.welnotia.client.android.MyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AirCalls.call;
import static support.AirCalls.events;
import static support.AirCalls.object;

@RunWith(RobolectricTestRunner.class)
public class FyberExtensionTest {

    private Activity activity;
    private FREContext context;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.setupActivity(MyActivity.class);
        context = new FyberExtension().createContext("");
        context.setActivity(activity);
        // reset comes first so ads held from an earlier test in the same JVM are dropped;
        // resetLetsGoOfHeldAds shows what it releases.
        call(context, "reset");
        // These two versions become plugin_version and framework_version in the SDK parameters.
        call(context, "initSdk", "8.1.0", "33.0");
        // The arguments are app id, user id, security token and the manual precaching flag.
        call(context, "startSdk", "app-1", "user-1", "token-1", true);
        // Drains the events setup caused, so each test's assertions start from an empty list.
        events(context);
    }

    @After
    public void tearDown() {
        // The log listener is a static registered with FyberLogger; detaching it stops a test that
        // turned logging on from dispatching log events into later tests.
        FYBLogToCat.detachListener();
    }

    private static void pressBack(Activity shown) {
        // A down event then an up event make a complete back press for the activity to handle.
        shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private Intent started(Class<? extends Activity> expected) {
        // Removes the next started intent from the queue and checks its target class; this throws
        // if nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void loadRegistersEveryFunctionAndDisposeUnregistersTheCacheListener() throws Exception {
        // The count pins the full set of registered functions, so adding or removing one changes
        // this number.
        assertEquals(27, context.getFunctions().size());
        assertTrue(context.getFunctions().keySet().containsAll(Arrays.asList("initSdk", "showTestSuiteUI", "changeUserID",
                "getVirtualCurrencyResponseVO", "getNativeLogVO", "reportRewardedAction", "retrieveUserDataDictionary")));

        // After dispose, startManualPrecaching must yield no event at all.
        context.dispose();
        call(context, "startManualPrecaching");
        assertEquals(Collections.emptyList(), events(context));
    }

    @Test
    public void startHandsEachValueToTheSdkAndUserIdCanChange() throws Exception {
        Fyber.Settings settings = Fyber.getSettings();
        assertEquals("app-1", settings.appId);
        assertEquals("user-1", settings.userId);
        assertEquals("token-1", settings.securityToken);
        assertTrue(settings.manualPrecaching);
        Map<String, String> plugin = new HashMap<>();
        // framework is always "air", and the two versions come from the initSdk call in setUp.
        plugin.put("framework", "air");
        plugin.put("plugin_version", "8.1.0");
        plugin.put("framework_version", "33.0");
        assertEquals(plugin, settings.parameters);

        // changeUserID changes the user id in the live settings without another startSdk.
        call(context, "changeUserID", "user-2");
        assertEquals("user-2", Fyber.getSettings().userId);
    }

    @Test
    public void offerWallOpensThroughTheProxyAndReportsItsResult() throws Exception {
        // The arguments are the close-on-redirect flag and a flat key/value array; {"pub0", "x"}
        // arrives in the proxy intent as the map pub0 -> x.
        call(context, "launchOfferWall", true, new Object[]{"pub0", "x"});
        Intent proxyIntent = started(FYBAirOfferWallProxy.class);
        assertEquals("x", ((Map<?, ?>) proxyIntent.getSerializableExtra(Requester.EXTRA_PARAMETERS)).get("pub0"));

        // RESULT_CANCELED (0) and RESULT_OK (-1) both report ofw_success, while any other code,
        // here -20, reports ofw_failure.
        int[] results = {Activity.RESULT_CANCELED, Activity.RESULT_OK, -20};
        for (int resultCode : results) {
            // A fresh proxy is built from the same intent for each result code; each proxy starts
            // the offer wall for a result with the parameters attached.
            ActivityController<FYBAirOfferWallProxy> proxy = Robolectric.buildActivity(FYBAirOfferWallProxy.class, proxyIntent).setup();
            ShadowActivity.IntentForResult offerWall = shadowOf(proxy.get()).getNextStartedActivityForResult();
            assertEquals(FYBAirOfferWallActivity.class.getName(), offerWall.intent.getComponent().getClassName());
            assertTrue(offerWall.intent.hasExtra(Requester.EXTRA_PARAMETERS));
            shadowOf(proxy.get()).receiveResult(offerWall.intent, resultCode, null);
            // The proxy finishes itself as soon as the offer wall's result arrives.
            assertTrue(proxy.get().isFinishing());
        }
        assertEquals(Arrays.asList("offer_wall/ofw_success", "offer_wall/ofw_success", "offer_wall/ofw_failure"), events(context));
    }

    @Test
    public void virtualCurrencyResponseReachesTheValueObject() throws Exception {
        // The arguments are a flag, the currency id and a flat key/value array of custom
        // parameters.
        call(context, "requestVirtualCurrency", false, "gold", new Object[]{"k", "v"});
        assertEquals(Collections.singletonList("virtual_currency/vcs_success"), events(context));

        FREObject vo = call(context, "getVirtualCurrencyResponseVO");
        // The response object holds a non-empty transaction id, "gold" as both currency id and
        // name, and a delta of 0.0.
        assertFalse(vo.getProperty("transactionID").getAsString().isEmpty());
        assertEquals("gold", vo.getProperty("currencyID").getAsString());
        assertEquals("gold", vo.getProperty("currencyName").getAsString());
        assertEquals(0.0, vo.getProperty("deltaOfCoins").getAsDouble(), 0);
    }

    @Test
    public void virtualCurrencyNeedsASecurityToken() throws Exception {
        // Restarting with an empty security token makes requestVirtualCurrency report
        // security_token_not_provided.
        call(context, "startSdk", "app-1", "user-1", "", false);
        call(context, "requestVirtualCurrency", false, "gold");

        assertEquals(Collections.singletonList("virtual_currency/security_token_not_provided"), events(context));
    }

    @Test
    public void nativeLogLinesReachAirOnlyWhileEnabled() throws Exception {
        call(context, "enableNativeLogging", true);
        // An empty app id fails reportInstall. With logging on, the SDK's error line arrives as
        // native_log/log_updated before the advertiser event.
        call(context, "reportInstall", "");
        assertEquals(Arrays.asList(FYBLogToCat.LOG_EVENT_CODE + "/" + FYBLogToCat.LOG_EVENT_LEVEL,
                "advertiser/advertiser_invalid_app_id"), events(context));
        FREObject vo = call(context, "getNativeLogVO");
        // The value object mirrors FYBNativeLogObject. logException holds the exception's
        // toString, so it begins with the class name.
        assertEquals("FYB.Wrapper", vo.getProperty("logTag").getAsString());
        assertEquals("error", vo.getProperty("logLevel").getAsString());
        assertEquals("App id cannot be empty", vo.getProperty("logMessage").getAsString());
        assertTrue(vo.getProperty("logException").getAsString().startsWith(IllegalArgumentException.class.getName()));

        // With logging off, the same failure still reports its advertiser event, but no log event.
        call(context, "enableNativeLogging", false);
        call(context, "reportInstall", "");
        assertEquals(Collections.singletonList("advertiser/advertiser_invalid_app_id"), events(context));
    }

    @Test
    public void interstitialIsShownOnceItIsAvailable() throws Exception {
        // The cast passes the array as a single argument rather than spreading it across the
        // varargs.
        call(context, "requestInterstitial", (Object) new Object[]{"placement", "menu"});
        call(context, "showInterstitial");
        Intent intent = started(FYBAirInterstitialActivity.class);
        // The flat array {"placement", "menu"} reaches the interstitial intent as the map
        // placement -> menu.
        assertEquals("menu", ((Map<?, ?>) intent.getSerializableExtra(Requester.EXTRA_PARAMETERS)).get("placement"));
        Activity interstitial = Robolectric.buildActivity(FYBAirInterstitialActivity.class, intent).setup().get();
        pressBack(interstitial);
        assertTrue(interstitial.isFinishing());
        // The ad was used by the first show, so a second show reports interstitial_error.
        call(context, "showInterstitial");

        // Available on request, started on show, user_closed from the back press, then error from
        // the second show.
        assertEquals(Arrays.asList("interstitial/interstitial_available", "interstitial/interstitial_started",
                "interstitial/interstitial_user_closed", "interstitial/interstitial_error"), events(context));
    }

    @Test
    public void rewardedVideoIsShownOnceItIsAvailable() throws Exception {
        // object builds an AIR object from alternating property names and values.
        call(context, "requestRewardedVideo", object("shouldRequestVCS", true, "shouldNotifyOnReward", false,
                "shouldNotifyOnCompletion", true, "customParameters", new Object[]{"k", "v"}));
        call(context, "showRewardedVideo");
        Intent intent = started(FYBAirRewardedVideoActivity.class);
        Activity video = Robolectric.buildActivity(FYBAirRewardedVideoActivity.class, intent).setup().get();
        pressBack(video);
        assertTrue(video.isFinishing());
        call(context, "showRewardedVideo");

        // The back press reports rv_close_aborted, and the second show finds no video and reports
        // rv_error.
        assertEquals(Arrays.asList("rewarded_video/rv_available", "rewarded_video/rv_started",
                "rewarded_video/rv_close_aborted", "rewarded_video/rv_error"), events(context));
    }

    @Test
    public void activitiesMapTheirCloseResults() throws Exception {
        // Setting up the activity reports interstitial_started before any close.
        TestInterstitial interstitial = Robolectric.buildActivity(TestInterstitial.class).setup().get();
        // Each close reason, in declaration order, gives one event: clicked, closed, video_ended,
        // unknown.
        for (InterstitialAdCloseReason reason : InterstitialAdCloseReason.values()) {
            interstitial.close(reason);
        }
        TestRewardedVideo video = Robolectric.buildActivity(TestRewardedVideo.class).setup().get();
        // FINISHED reports rv_close_finished, while ERROR and any other string both report
        // rv_error.
        video.close(FYBAirRewardedVideoActivity.REQUEST_STATUS_PARAMETER_FINISHED_VALUE);
        video.close(FYBAirRewardedVideoActivity.REQUEST_STATUS_PARAMETER_ERROR);
        video.close("SOMETHING_ELSE");

        assertEquals(Arrays.asList("interstitial/interstitial_started", "interstitial/interstitial_user_clicked",
                "interstitial/interstitial_user_closed", "interstitial/interstitial_video_ended",
                "interstitial/interstitial_unknown", "rewarded_video/rv_started", "rewarded_video/rv_close_finished",
                "rewarded_video/rv_error", "rewarded_video/rv_error"), events(context));
    }

    /**
     * Returns the first TextView in the activity's content frame, which is where a shown banner
     * sits, or null when there is none.
     */
    private TextView banner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof TextView) {
                return (TextView) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void bannerIsShownWhereAskedHiddenAndDestroyed() throws Exception {
        // One size entry, written as a flat name/value array: network "net", 320 wide and 50 high.
        Object[] sizes = {new Object[]{"networkName", "net", "bannerWidth", 320, "bannerHeight", 50}};
        call(context, "requestBanner", sizes, new Object[]{"k", "v"});
        call(context, "showBanner", "banner_top");
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, banner().getVisibility());

        // An unknown position like "middle" leaves the banner at the top.
        call(context, "showBanner", "middle");
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
        call(context, "showBanner", "banner_bottom");
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);

        // Hiding keeps the view but sets it GONE.
        call(context, "hideBanner");
        assertEquals(View.GONE, banner().getVisibility());
        // Destroying removes the view, so a later show adds nothing and reports banner_error.
        call(context, "destroyBanner");
        assertNull(banner());
        call(context, "showBanner");
        assertNull(banner());

        assertEquals(Arrays.asList("banner/banner_available", "banner/banner_loaded", "banner/banner_error"), events(context));

        // A second request while a banner is shown replaces it: the old view is detached and a new
        // one is shown in its place.
        call(context, "requestBanner", sizes, new Object[0]);
        call(context, "showBanner", "banner_top");
        TextView first = banner();
        call(context, "requestBanner", sizes, new Object[0]);
        call(context, "showBanner", "banner_top");
        assertNull(first.getParent());
        assertNotNull(banner());
        assertEquals(Arrays.asList("banner/banner_available", "banner/banner_loaded", "banner/banner_available",
                "banner/banner_loaded"), events(context));
    }

    @Test
    public void precachingWaitsForPausedDownloads() throws Exception {
        // While downloads are paused, manual precaching reports nothing.
        call(context, "pauseCacheDownloads");
        call(context, "startManualPrecaching");
        assertEquals(Collections.emptyList(), events(context));

        // Resuming delivers the cache event, whose code is empty, so it reads
        // "/cache_has_at_least_a_video".
        call(context, "resumeCacheDownloads");
        assertEquals(Collections.singletonList("/cache_has_at_least_a_video"), events(context));
        assertTrue(call(context, "hasCachedVideos").getAsBool());
    }

    @Test
    public void userDataRoundTripsForEachKindOfValue() throws Exception {
        // Every value is given as a string and must come back unchanged, so each key's conversion
        // survives a round trip.
        String[][] values = {{"age", "31"}, {"birthdate", "86400000"}, {"gender", "female"}, {"connection", "wifi"},
                {"device", "tablet"}, {"education", "masters"}, {"iap", "true"}, {"iap_amount", "2.5"},
                {"last_session", "120"}, {"number_of_sessions", "4"}, {"ps_time", "60"}, {"app_version", "1.2"},
                {"interests", "chess,poker"}, {"favourite", "slots"}};
        for (String[] keyAndValue : values) {
            call(context, "updateUserData", (Object) keyAndValue);
        }
        for (String[] keyAndValue : values) {
            FREObject value = call(context, "retrieveUserData", keyAndValue[0]);
            // birthdate comes back as a number, so 86400000 is read as the double 8.64E7 and cast
            // back to the long 86400000.
            String read = keyAndValue[0].equals("birthdate") ? String.valueOf((long) value.getAsDouble()) : value.getAsString();
            assertEquals(keyAndValue[1], read);
        }

        // An array value reads back as "a,b" through retrieveUserData and as the list [a, b]
        // through retrieveUserDataDictionary; an empty array reads back as "".
        call(context, "updateUserData", (Object) new Object[]{"customParameters", new Object[]{"a", "b"}});
        assertEquals("a,b", call(context, "retrieveUserData", "customParameters").getAsString());
        assertEquals("[a, b]", call(context, "retrieveUserDataDictionary", "customParameters").toString());
        call(context, "updateUserData", (Object) new Object[]{"customParameters", new Object[0]});
        assertEquals("", call(context, "retrieveUserData", "customParameters").getAsString());
        // Unset keys, keys without a dictionary form such as device, and location before it is set
        // all give null.
        assertNull(call(context, "retrieveUserData", "unset"));
        assertNull(call(context, "retrieveUserDataDictionary", "unset"));
        assertNull(call(context, "retrieveUserDataDictionary", "device"));
        assertNull(call(context, "retrieveUserDataDictionary", "location"));
        // Location takes latitude and longitude as a flat pair array and reads back in the same
        // order.
        call(context, "updateUserData", (Object) new Object[]{"location", new Object[]{"latitude", "1.5", "longitude", "-2.25"}});
        assertEquals("[latitude, 1.5, longitude, -2.25]", call(context, "retrieveUserDataDictionary", "location").toString());

        // A missing key, or a pair with no value, gives null.
        assertNull(call(context, "retrieveUserData"));
        assertNull(call(context, "updateUserData", (Object) new Object[]{"age"}));
        // A non-numeric age is ignored, so the earlier 31 stays.
        call(context, "updateUserData", (Object) new String[]{"age", "abc"});
        assertEquals("31", call(context, "retrieveUserData", "age").getAsString());
    }

    @Test
    public void reportsRefuseEmptyIds() throws Exception {
        // Non-empty ids produce no events.
        call(context, "reportInstall", "app-1");
        call(context, "reportRewardedAction", "app-1", "level-5");
        assertEquals(Collections.emptyList(), events(context));

        // A missing or empty app id reports advertiser_invalid_app_id, and an empty action id
        // reports advertiser_invalid_action.
        call(context, "reportInstall");
        call(context, "reportRewardedAction", "app-1", "");
        call(context, "reportRewardedAction", "", "level-5");
        assertEquals(Arrays.asList("advertiser/advertiser_invalid_app_id", "advertiser/advertiser_invalid_action",
                "advertiser/advertiser_invalid_app_id"), events(context));
    }

    @Test
    public void testSuiteOpensOnTheActivity() throws Exception {
        // The test suite is started as an activity from the context's activity.
        call(context, "showTestSuiteUI");
        started(TestSuiteActivity.class);
    }

    @Test
    public void resetLetsGoOfHeldAds() throws Exception {
        call(context, "requestInterstitial");
        call(context, "requestRewardedVideo", object("shouldRequestVCS", false, "shouldNotifyOnReward", false,
                "shouldNotifyOnCompletion", false, "customParameters", new Object[0]));
        call(context, "requestBanner", new Object[0], new Object[0]);
        // Ads requested before reset are released, so the shows below find nothing.
        call(context, "reset");
        events(context);

        call(context, "showInterstitial");
        call(context, "showRewardedVideo");
        call(context, "showBanner", "banner_top");
        assertNull(banner());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Interstitial and rewarded video report an error, while the banner shows nothing and
        // reports no event, and no activity is started.
        assertEquals(Arrays.asList("interstitial/interstitial_error", "rewarded_video/rv_error"), events(context));
    }

    @Test
    public void mediationExtensionsCreateTheirContexts() {
        // Each mediation extension creates the context class of its own package.
        assertTrue(new AdcolonyExtension().createContext("") instanceof AdcolonyContext);
        assertTrue(new VungleExtension().createContext("") instanceof VungleContext);
    }

    @Test
    public void missingArgumentsTakeDefaultsAndOddArraysAreRefused() throws Exception {
        // With no arguments the proxy intent carries CLOSE_ON_REDIRECT as true.
        call(context, "launchOfferWall");
        assertTrue(started(FYBAirOfferWallProxy.class).getBooleanExtra("CLOSE_ON_REDIRECT", false));
        // A key with no value makes the call start nothing.
        call(context, "launchOfferWall", false, new Object[]{"k"});
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With no arguments, the response object's currencyID reads as "".
        call(context, "requestVirtualCurrency");
        assertEquals("", call(context, "getVirtualCurrencyResponseVO").getProperty("currencyID").getAsString());
        // A three-element parameter array still lets the request succeed, and across both calls
        // only this single vcs_success event appears.
        call(context, "requestVirtualCurrency", true, "gold", new Object[]{"k", "v", "odd"});
        assertEquals(Collections.singletonList("virtual_currency/vcs_success"), events(context));

        // Logging stays off when the flag is missing or is not a boolean, so only the advertiser
        // event appears.
        call(context, "enableNativeLogging");
        call(context, "enableNativeLogging", "yes");
        call(context, "reportInstall", "");
        assertEquals(Collections.singletonList("advertiser/advertiser_invalid_app_id"), events(context));
    }

    /**
     * Gives the test a direct way to run the interstitial's close path with any reason.
     */
    public static class TestInterstitial extends FYBAirInterstitialActivity {
        void close(InterstitialAdCloseReason reason) {
            finishInterstitialActivity(reason, null);
        }
    }

    /**
     * Gives the test a direct way to close the video with any status string.
     */
    public static class TestRewardedVideo extends FYBAirRewardedVideoActivity {
        void close(String result) {
            setResultAndClose(result);
        }
    }
}
