/*
 * Checks how the shared FYBAirProviderWrapper singleton turns Fyber SDK callbacks into AIR status
 * events, which are read back as code/level strings through the context created before each test.
 * It also checks how DataConverter reads key/value FREArrays. Because the wrapper instance is
 * shared, each test compares the whole list of events gathered since the last read.
 */
package com.fyber.ane.wrapper;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.fyber.ads.interstitials.InterstitialAdCloseReason;
import com.fyber.ane.FyberContext;
import com.fyber.ane.utils.DataConverter;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.requesters.RequestError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static support.AirCalls.events;
import static support.AirCalls.of;

@RunWith(RobolectricTestRunner.class)
public class FYBAirProviderWrapperTest {

    private final FYBAirProviderWrapper wrapper = FYBAirProviderWrapper.INSTANCE;
    private FREContext context;

    @Before
    public void setUp() {
        context = new FyberContext();
    }

    @Test
    public void requestErrorsAreReportedForTheLastRequestedFormat() {
        // A virtual-currency request with an empty parameter map and a null last argument makes
        // virtual_currency the format that the following errors are reported under.
        wrapper.requestVirtualCurrency(false, "gold", new java.util.HashMap<String, String>(), null);
        // Drains any events the request itself dispatched, so only the error events below are
        // compared.
        events(context);
        for (RequestError error : RequestError.values()) {
            wrapper.onRequestError(error);
        }

        // The expected list follows the declaration order of RequestError, and its last two
        // entries both expect unknown_error.
        assertEquals(Arrays.asList("virtual_currency/device_not_supported", "virtual_currency/connection_error",
                "virtual_currency/sdk_not_started", "virtual_currency/null_context_reference",
                "virtual_currency/security_token_not_provided", "virtual_currency/error_requesting_ads",
                "virtual_currency/unable_to_request_ads", "virtual_currency/unknown_error",
                "virtual_currency/unknown_error"), events(context));
    }

    @Test
    public void virtualCurrencyErrorsMapToTheirEvents() {
        // SERVER_RETURNED_ERROR is mapped by its error code: ERROR_INVALID_SIGNATURE gives
        // vcs_invalid_signature, while ERROR_INVALID_USER falls to vcs_server_error.
        // ERROR_INVALID_RESPONSE_SIGNATURE below also ends as vcs_invalid_signature.
        wrapper.onError(new VirtualCurrencyErrorResponse(VirtualCurrencyErrorResponse.ErrorType.SERVER_RETURNED_ERROR, "ERROR_INVALID_SIGNATURE", "bad"));
        wrapper.onError(new VirtualCurrencyErrorResponse(VirtualCurrencyErrorResponse.ErrorType.SERVER_RETURNED_ERROR, "ERROR_INVALID_USER", "bad"));
        wrapper.onError(new VirtualCurrencyErrorResponse(VirtualCurrencyErrorResponse.ErrorType.ERROR_INVALID_RESPONSE, null, "bad"));
        wrapper.onError(new VirtualCurrencyErrorResponse(VirtualCurrencyErrorResponse.ErrorType.ERROR_INVALID_RESPONSE_SIGNATURE, null, "bad"));
        wrapper.onError(new VirtualCurrencyErrorResponse(VirtualCurrencyErrorResponse.ErrorType.ERROR_OTHER, null, "bad"));

        assertEquals(Arrays.asList("virtual_currency/vcs_invalid_signature", "virtual_currency/vcs_server_error",
                "virtual_currency/vcs_invalid_response", "virtual_currency/vcs_invalid_signature",
                "virtual_currency/vcs_unknown_error"), events(context));
    }

    @Test
    public void interstitialCloseReasonsMapToDismissEvents() {
        for (InterstitialAdCloseReason reason : InterstitialAdCloseReason.values()) {
            // Only the reason varies and the ad argument is null throughout, so the events come
            // out in the enum's declaration order.
            wrapper.onAdClosed(null, reason);
        }

        assertEquals(Arrays.asList("interstitial/interstitial_user_clicked", "interstitial/interstitial_user_closed",
                "interstitial/interstitial_video_ended", "interstitial/interstitial_unknown"), events(context));
    }

    @Test
    public void oddKeyValueArraysAreNotMaps() throws Exception {
        try {
            // Elements alternate key and value, so an odd count of three must be rejected with
            // exactly this message.
            DataConverter.arrayToMap((FREArray) of(new Object[]{"k", "v", "odd"}));
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Array is not a MAP", expected.getMessage());
        }
        assertEquals("{k=v}", DataConverter.arrayToMap((FREArray) of(new Object[]{"k", "v"})).toString());
        // parseBannerSize picks bannerHeight, bannerWidth and networkName by key wherever they sit
        // and skips the unrelated other pair. Its result prints as networkName:widthxheight, here
        // net:320x50.
        assertEquals("net:320x50", DataConverter.parseBannerSize((FREArray) of(new Object[]{
                "bannerHeight", 50, "other", "x", "networkName", "net", "bannerWidth", 320})).toString());
    }
}
