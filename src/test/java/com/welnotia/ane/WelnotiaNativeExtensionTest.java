/*
 * Exercises the Welnotia AIR extension on Android under Robolectric, calling its functions by
 * registered name through AirCalls against a started MyActivity. Most tests get a fresh context
 * from load(), which binds that activity. They then check the effects where the app keeps them:
 * SharedPreferences, the application's configuration and player session, broadcast intents, log
 * lines and started activities. The extension keeps its current context in a static field, so the
 * order of create and dispose decides what that field holds.
 */
package com.welnotia.ane;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.amazon.ags.api.achievements.AchievementsOverlayActivity;
import com.welnotia.ane.amazon.functions.PublishAchievementFunction;
import com.welnotia.client.android.MyActivity;
import com.welnotia.client.android.WelnotiaApplication;
import com.welnotia.client.android.api.PlayerSession;
import com.welnotia.client.android.infrastructure.configuration.WelnotiaConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AirCalls.call;
import static support.AirCalls.object;

@RunWith(RobolectricTestRunner.class)
public class WelnotiaNativeExtensionTest {

    private MyActivity activity;
    private WelnotiaApplication application;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MyActivity.class);
        application = (WelnotiaApplication) activity.getApplication();
    }

    /**
     * Builds a context for the extension id without calling initialize(). It attaches the activity
     * started in setUp, whose preferences and started intents the tests inspect.
     */
    private FREContext load() {
        FREContext context = new WelnotiaNativeExtension().createContext("com.welnotia.ane");
        context.setActivity(activity);
        return context;
    }

    @Test
    public void contextIsKeptUntilDisposed() {
        WelnotiaNativeExtension extension = new WelnotiaNativeExtension();
        extension.initialize();
        FREContext context = extension.createContext("com.welnotia.ane");
        // Creating a context must publish it in the static field, and disposing it must reset that
        // field to null.
        assertEquals(context, WelnotiaNativeExtension.context);

        context.dispose();
        assertNull(WelnotiaNativeExtension.context);
    }

    @Test
    public void deviceInfoIsTheDevicesOwn() throws Exception {
        // Every device value is fixed before the context exists: the secure ANDROID_ID, the Build
        // model and manufacturer, the default locale fr_CA and an active Wi-Fi network.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        ShadowBuild.setModel("Tab 7");
        ShadowBuild.setManufacturer("Acme");
        Locale.setDefault(new Locale("fr", "CA"));
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // getNetworkType is expected to report NetworkInfo's type name, so the field behind
        // getTypeName is set to WIFI directly.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        FREContext context = load();

        assertEquals("a1b2c3", call(context, "getDeviceId").getAsString());
        assertEquals("Tab 7", call(context, "getModel").getAsString());
        assertEquals("Acme", call(context, "getManufacturer").getAsString());
        // Build's SDK level is not changed here, so 35 is the level the Robolectric environment
        // reports for this test.
        assertEquals(35, call(context, "getAndroidSdkVersion").getAsInt());
        assertEquals("WIFI", call(context, "getNetworkType").getAsString());
        // Country and language both come from the default locale fr_CA set above.
        assertEquals("CA", call(context, "getCountry").getAsString());
        assertEquals("fr", call(context, "getLanguage").getAsString());
    }

    @Test
    public void preferenceIsStoredAndReadBack() throws Exception {
        FREContext context = load();
        call(context, "setPreference", "sound", "off");

        assertEquals("off", call(context, "getPreference", "sound").getAsString());
        // The value must land in the SharedPreferences file named after the package, opened in
        // private mode.
        assertEquals("off", activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getString("sound", null));
    }

    @Test
    public void preferenceCallsWithTheWrongArgumentCountGiveNull() throws Exception {
        FREContext context = load();
        // setPreference needs exactly a key and a value, so with one or three arguments it must
        // store nothing. Likewise, getPreference with zero or two arguments returns null.
        call(context, "setPreference", "sound");
        call(context, "setPreference", "sound", "off", "extra");

        assertFalse(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).contains("sound"));
        assertNull(call(context, "getPreference"));
        assertNull(call(context, "getPreference", "sound", "extra"));
    }

    @Test
    public void messagesReachTheApplication() throws Exception {
        FREContext context = load();
        // Answers every callMethod from its first argument: game-type gives BINGO and any other
        // name gives the server URL. CONFIG_CHANGED is therefore expected to read both values
        // through method calls.
        FREObject configuration = new FREObject("Configuration", null) {
            @Override
            public FREObject callMethod(String methodName, FREObject[] args) {
                try {
                    return FREObject.newObject(args[0].getAsString().equals("game-type") ? "BINGO" : "https://x.example/");
                } catch (Exception e) {
                    // This callMethod declares no checked exceptions, so the FRE exceptions from
                    // getAsString and newObject are rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            }
        };
        // Each message is a type plus an ActionScript object. CONFIG_CHANGED carries the
        // configuration under the name configuration, and LOGIN carries the player's fields,
        // including the boolean newPlayer.
        call(context, "messageReceived", "CONFIG_CHANGED", object("configuration", configuration));
        call(context, "messageReceived", "LOGIN", object("name", "Ann", "playerId", "7", "sessionKey", "k1", "newPlayer", true));
        call(context, "messageReceived", "SESSION_CHANGED", object("sessionKey", "k2"));

        WelnotiaConfiguration welnotiaConfiguration = application.getWelnotiaConfiguration();
        assertEquals("BINGO", welnotiaConfiguration.getGameType());
        assertEquals("https://x.example/", welnotiaConfiguration.getServerUrl());
        PlayerSession session = application.getPlayerSession();
        assertEquals("Ann", session.getName());
        assertEquals("7", session.getPlayerId());
        assertEquals("k1", session.getSessionKey());
        assertTrue(session.isNewPlayer());
    }

    @Test
    public void unknownOrIncompleteMessagesAreNotBroadcast() throws Exception {
        FREContext context = load();
        // Broadcasts recorded while the activity started are cleared, so the check below sees only
        // what these three calls sent.
        shadowOf(application).clearBroadcastIntents();
        // An unknown type, a LOGIN missing playerId and sessionKey, and a LOGIN with no payload
        // argument must all be dropped without a broadcast.
        call(context, "messageReceived", "UNKNOWN", object("name", "Ann"));
        call(context, "messageReceived", "LOGIN", object("name", "Ann"));
        call(context, "messageReceived", "LOGIN");

        assertTrue(shadowOf(application).getBroadcastIntents().isEmpty());
    }

    @Test
    public void gameCircleIsRegisteredOnlyOnAmazonDevices() throws Exception {
        // The function table is built when the context is created, so the manufacturer must be set
        // before load(); on other devices initialiseGameCentre is absent.
        assertFalse(load().getFunctions().containsKey("initialiseGameCentre"));

        ShadowBuild.setManufacturer("Amazon");
        FREContext context = load();
        // Publishing before initialiseGameCentre is expected to fail and log the generic error
        // line.
        call(context, "publishAchievement", "first-win");
        assertTrue(logged("Error handling message received from AIR"));

        call(context, "initialiseGameCentre");
        call(context, "publishAchievement", "first-win");
        assertTrue(logged("Achievement published"));
        // An empty achievement id is rejected with DATA_VALIDATION_ERROR. ShadowLog keeps earlier
        // lines, so each check matches any line logged so far, not only the latest.
        call(context, "publishAchievement", "");
        assertTrue(logged("Cannot publish achievement. Error is: DATA_VALIDATION_ERROR"));

        call(context, "showAchievements");
        assertEquals(AchievementsOverlayActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searches only the log tag equal to PublishAchievementFunction's full class name and needs
     * the whole message to match exactly.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(PublishAchievementFunction.class.getName())) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void facebookPageOpensInTheAppWhenInstalled() throws Exception {
        FREContext context = load();
        call(context, "launchFacebookApp", "welnotia");
        assertEquals("https://www.facebook.com/welnotia", startedUri());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        call(context, "launchFacebookApp", "welnotia");
        assertEquals("fb://profile/welnotia", startedUri());
    }

    /**
     * Pops the next started intent, so each call consumes one launch, and checks that it is a VIEW
     * intent before returning its data URI.
     */
    private String startedUri() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}
