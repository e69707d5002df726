/*
 * Checks that calls made before the SDK has started are refused with a sdk_not_started event. The
 * calls go through the extension's context on a Robolectric MyActivity, using the helpers in
 * support.AirCalls.
 */
package com.fyber.ane;

import com.adobe.fre.FREContext;
import com.fyber.Fyber;
import com.welnotia.client.android.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static support.AirCalls.call;
import static support.AirCalls.events;

/** Runs in a JVM of its own (surefire does not reuse forks), so the SDK has not been started. */
@RunWith(RobolectricTestRunner.class)
public class FyberBeforeStartTest {

    @Test
    public void callsBeforeAStartGiveSdkNotStarted() throws Exception {
        FREContext context = new FyberExtension().createContext("");
        context.setActivity(Robolectric.setupActivity(MyActivity.class));
        // Neither a call with no arguments nor one with an empty app id starts the SDK, so the
        // settings stay null.
        call(context, "startSdk");
        call(context, "startSdk", "");
        assertNull(Fyber.getSettings());

        call(context, "requestInterstitial");
        call(context, "requestVirtualCurrency", false, "gold");
        call(context, "changeUserID", "u2");
        // Events read as code/level. changeUserID reports with an empty code, which gives
        // "/sdk_not_started".
        assertEquals(Arrays.asList("interstitial/sdk_not_started", "virtual_currency/sdk_not_started", "/sdk_not_started"),
                events(context));
    }
}
