/*
 * Bridges ad requests from the hosting layer to the ad SDK and turns the SDK's callbacks into
 * status events sent through FyberContext.Instance, each tagged with a format string. A request
 * method records its format in currentFormat and passes this object as the callback. onAdAvailable
 * then stores the returned Intent or Ad so that the matching show method can launch it once,
 * clearing it after use. Offer wall intents are not stored; they go straight to a proxy activity
 * started from the Activity kept by launchOfferWall. Banner state (ad, position, started flag)
 * persists across showBanner, hideBanner and destroyBanner until a new banner or reset replaces
 * it.
 */
package com.fyber.ane.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;
import com.fyber.ads.banners.BannerAd;
import com.fyber.ads.banners.BannerAdListener;
import com.fyber.ads.banners.NetworkBannerSize;
import com.fyber.ads.interstitials.InterstitialAd;
import com.fyber.ads.interstitials.InterstitialAdCloseReason;
import com.fyber.ads.interstitials.InterstitialAdListener;
import com.fyber.ane.FyberContext;
import com.fyber.ane.enums.FYBErrorEvents;
import com.fyber.ane.enums.FYBFormats;
import com.fyber.ane.enums.FYBResultEvents;
import com.fyber.ane.enums.FYBStatusEvents;
import com.fyber.ane.objects.FYBVirtualCurrencyResponse;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.requesters.AdRequestCallback;
import com.fyber.requesters.BannerRequester;
import com.fyber.requesters.InterstitialRequester;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.RewardedVideoRequester;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.fyber.requesters.VirtualCurrencyRequester;
import com.fyber.utils.FyberLogger;
import com.fyber.utils.testsuite.IntegrationAnalyzer;

import java.util.List;
import java.util.Map;

/**
 * Implements the request, virtual currency, ad request, interstitial and banner listener
 * interfaces, so one object receives every callback and its fields hold whatever the latest
 * callback delivered.
 */
public class FYBAirProviderWrapper implements RequestCallback, VirtualCurrencyCallback, AdRequestCallback, InterstitialAdListener, BannerAdListener {

    /**
     * Shared instance built with an empty listener name; instances made through the public
     * constructor have their own fields and share no state with this one.
     */
    public static final FYBAirProviderWrapper INSTANCE = new FYBAirProviderWrapper("");
    public static final String TAG = "FYB.ProviderWrapper";
    protected String listenerObjectName;

    /**
     * Activity that onAdAvailable(Intent) uses to start the offer wall proxy; set by
     * launchOfferWall and showTestSuiteUI, cleared by purgeWrapperActivity and reset.
     */
    private Activity wrapperActivity;

    /**
     * Interstitial delivered as an Intent; showInterstitial uses it only when no Ad-based
     * interstitial is stored, then clears it.
     */
    private Intent interstitialIntent;
    private Intent rewardedVideoIntent;
    /**
     * Interstitial delivered as an Ad object; it takes priority over interstitialIntent in
     * showInterstitial and is cleared once started.
     */
    private Ad interstitialAd;
    /**
     * Set by each request method and read by onRequestError and showTestSuiteUI. It stays null
     * until the first request.
     */
    private FYBFormats currentFormat;
    private BannerAd bannerAd;
    /**
     * Gravity value applied on each showBanner; it is 0 until withBannerPosition sets BOTTOM or
     * TOP, and reset puts it back to 0.
     */
    private int bannerPosition;
    /**
     * True once start() has run on the current bannerAd. After that, showBanner only calls show().
     * destroyBanner clears it, also when a new banner replaces the current one, so that a newly
     * loaded banner gets started again.
     */
    private boolean bannerStarted = false;
    private boolean bannerLoaded = false;

    public FYBAirProviderWrapper(String listenerName) {
        this.listenerObjectName = listenerName;
    }

    protected String getListenerObjectName() {
        return listenerObjectName;
    }

    /**
     * The activity is kept because the offer wall answer arrives in onAdAvailable(Intent), which
     * needs an Activity to start the proxy for a result. Any exception from building or sending
     * the request is logged, not rethrown, so the caller gets no event for it.
     */
    public void launchOfferWall(boolean shouldCloseOfferWall, Map<String, String> customParameters, Activity activity) {
        this.wrapperActivity = activity;
        this.currentFormat = FYBFormats.OFFER_WALL;

        try {
            final OfferWallRequester offerWallRequester = OfferWallRequester.create(this)
                    .closeOnRedirect(shouldCloseOfferWall)
                    .addParameters(customParameters);
            offerWallRequester.withCallback(this).request(wrapperActivity.getApplicationContext());

            FyberLogger.i(TAG, "shouldCloseOfferWall " + shouldCloseOfferWall);
            FyberLogger.i(TAG, "customParameters " + customParameters.toString());
        } catch (Exception ex) {
            FyberLogger.e(TAG, "Fyber Air SDK Exception: ", ex);
        }

        FyberLogger.v(TAG, "Launch Offer Wall");
    }

    /**
     * Unlike the offer wall and currency requests, nothing here is wrapped in try/catch, so an
     * exception from the requester reaches the caller. The answer arrives in onAdAvailable as an
     * Intent or an Ad, or in onAdNotAvailable or onRequestError.
     */
    public void requestInterstitial(Activity activity, Map<String, String> customParameters) {
        this.currentFormat = FYBFormats.INTERSTITIAL;

        final InterstitialRequester interstitialRequester = InterstitialRequester.create(this).addParameters(customParameters);
        interstitialRequester.request(activity.getApplicationContext());
        FyberLogger.v(TAG, "Request Interstitial");
    }

    /**
     * Shows at most once per availability: the stored interstitial that is used is set to null, so
     * a second call without a new availability dispatches INTERSTITIAL_ERROR. If both an Ad and an
     * Intent are stored, the Ad is shown and the Intent stays for a later call.
     */
    public void showInterstitial(Activity activity) {
        if (interstitialAd == null && interstitialIntent == null) {
            FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.INTERSTITIAL.toString(), FYBResultEvents.INTERSTITIAL_ERROR.toString());
            return;
        } else if (interstitialAd != null) {

            // The listener is set before start so that shown, closed, clicked and error callbacks
            // reach the interstitial methods below.
            interstitialAd.withListener(this);
            interstitialAd.start(activity);
            interstitialAd = null;
            FyberLogger.v(TAG, "Show Interstitial ");

        } else {
            // Retargets the SDK intent at FYBAirInterstitialActivity while keeping its extras.
            activity.startActivity(interstitialIntent.setClass(activity, FYBAirInterstitialActivity.class));
            interstitialIntent = null;
            FyberLogger.v(TAG, "Show Air Interstitial ");

        }
    }

    /**
     * When virtualCurrencyReward is true, a currency requester is attached so a reward check
     * follows the video; its result comes back through onSuccess or onError under the VCS format.
     * Only the Intent form of onAdAvailable stores a rewarded video, so that is the path that
     * makes showRewardedVideo work.
     */
    public void requestRewardedVideo(Activity activity, boolean virtualCurrencyReward, boolean notifyOnReward, boolean notifyOnCompletion, Map<String, String> customParameters) {
        this.currentFormat = FYBFormats.REWARDED_VIDEO;
        RewardedVideoRequester rvRequester = RewardedVideoRequester.create(this);
        if (virtualCurrencyReward) {
            final VirtualCurrencyRequester virtualCurrencyRequester = VirtualCurrencyRequester.create(this).notifyUserOnReward(notifyOnReward);
            rvRequester.withVirtualCurrencyRequester(virtualCurrencyRequester);
        }
        rvRequester.notifyUserOnCompletion(notifyOnCompletion).addParameters(customParameters);
        rvRequester.request(activity.getApplicationContext());
        FyberLogger.v(TAG, "Request Rewarded Video ");
    }

    /**
     * Launches the stored intent in FYBAirRewardedVideoActivity, which reports its own start and
     * close events. The intent is cleared so each availability plays once; a call with nothing
     * stored dispatches RV_ERROR.
     */
    public void showRewardedVideo(Activity activity) {
        if (rewardedVideoIntent == null) {
            FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.REWARDED_VIDEO.toString(), FYBResultEvents.RV_ERROR.toString());
            return;

        } else {
            activity.startActivity(rewardedVideoIntent.setClass(activity, FYBAirRewardedVideoActivity.class));
            rewardedVideoIntent = null;
            FyberLogger.v(TAG, "Show Rewarded Video ");

        }
    }

    // VCS
    public void requestVirtualCurrency(boolean notifyOnReward, String currencyId, Map<String, String> customParameters, Activity activity) {
        // The VCS tag also decides which format onRequestError reports if this request fails.
        this.currentFormat = FYBFormats.VCS;
        try {
            final VirtualCurrencyRequester vcsRequester = VirtualCurrencyRequester.create(this).notifyUserOnReward(notifyOnReward)
                    .forCurrencyId(currencyId).addParameters(customParameters);
            vcsRequester.withCallback(this).request(activity.getApplicationContext());
        } catch (Exception ex) {
            FyberLogger.e(TAG, "Fyber Air SDK Exception: ", ex);
        }

        FyberLogger.v(TAG, "Request Virtual currency");
    }

    /**
     * Adds each requested network size in list order; an empty list adds none, and a null list
     * throws in the loop before any request is sent. The Activity itself, not its application
     * context, is passed to the request.
     */
    public void requestBanner(Activity activity, List<NetworkBannerSize> requiredSizes, Map<String, String> customParameters) {
        this.currentFormat = FYBFormats.BANNER;
        BannerRequester bannerRequester = BannerRequester.create(this);
        for (NetworkBannerSize size :
                requiredSizes) {
            bannerRequester.withNetworkSize(size);
        }
        bannerRequester.addParameters(customParameters).request(activity);
        FyberLogger.v(TAG, "Request Banner ");
    }

    /**
     * Maps a position string to a Gravity value: null or "banner_bottom" gives BOTTOM,
     * "banner_top" gives TOP. Any other string keeps the previous position and dispatches
     * BANNER_ERROR. The value takes effect on the next showBanner.
     */
    public void withBannerPosition(String position) {
        if (position == null || position.equals("banner_bottom"))
            bannerPosition = Gravity.BOTTOM;
        else if (position.equals("banner_top"))
            bannerPosition = Gravity.TOP;
        else
            FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.BANNER.toString(), FYBResultEvents.BANNER_ERROR.toString());
    }

    /**
     * Does nothing until onAdAvailable has stored a banner. The position is reapplied on every
     * call, and the first call that finds canStart() true starts the banner on the given activity.
     */
    public void showBanner(Activity activity) {
        if (bannerAd == null)
            return;

        bannerAd.withPosition(bannerPosition);
        if (bannerStarted) {
            bannerAd.show();
        } else if (bannerAd.canStart()) {
            bannerAd.start(activity);
            bannerStarted = true;
        } else {
            // bannerStarted stays false here, so the next call tries start again.
            FyberLogger.i(TAG, "Banner Ad is not ready to show yet.");
        }

        bannerAd.show();
    }

    public void hideBanner() {
        if (bannerAd == null)
            return;

        bannerAd.hide();
    }

    /**
     * The bannerAd reference is kept after destroy; only reset or a newly available banner
     * replaces it.
     */
    public void destroyBanner() {
        if (bannerAd == null)
            return;

        bannerAd.destroy();
        bannerStarted = false;
    }

    /**
     * Banner listener callbacks, active once onAdAvailable registers this object on a banner; each
     * one maps to a single BANNER event and ignores its arguments.
     */
    @Override
    public void onAdError(BannerAd bannerAd, String error) {
        FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.BANNER.toString(), FYBResultEvents.BANNER_ERROR.toString());
    }

    @Override
    public void onAdLoaded(BannerAd bannerAd) {
        FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.BANNER.toString(), FYBResultEvents.BANNER_LOADED.toString());
    }

    @Override
    public void onAdClicked(BannerAd bannerAd) {
        FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.BANNER.toString(), FYBResultEvents.BANNER_CLICKED.toString());
    }

    @Override
    public void onAdLeftApplication(BannerAd bannerAd) {
        FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.BANNER.toString(), FYBResultEvents.BANNER_AD_LEFT_APP.toString());
    }

    /**
     * Receives intent-based ads. AdFormat.fromIntent picks the format, and an intent it cannot
     * classify is logged and dropped. A stored interstitial or rewarded video intent replaces any
     * earlier one of the same format.
     */
    @Override
    public void onAdAvailable(Intent intent) {
        AdFormat adFormat = AdFormat.fromIntent(intent);
        if (adFormat == null) {
            FyberLogger.d(TAG, "Unknown intent!");
            return;
        }

        switch (adFormat) {
            case INTERSTITIAL:
                FyberLogger.i(TAG, "Interstitial available.");
                this.interstitialIntent = intent;
                FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.INTERSTITIAL.toString(), FYBResultEvents.INTERSTITIAL_AVAILABLE.toString());
                break;
            case REWARDED_VIDEO:
                FyberLogger.i(TAG, "Rewarded Video available.");
                this.rewardedVideoIntent = intent;
                FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.REWARDED_VIDEO.toString(), FYBResultEvents.RV_AVAILABLE.toString());
                break;
            case OFFER_WALL:
                FyberLogger.i(TAG, "OfferWall available.");
                // The offer wall opens as soon as it is available rather than on a show call: its
                // extras are copied into an intent for FYBAirOfferWallProxy, started for a result
                // with the OFFER_WALL integer value as the request code.
                final Intent offerWallProxyActivityIntent = new Intent(wrapperActivity, FYBAirOfferWallProxy.class);
                offerWallProxyActivityIntent.putExtras(intent);
                wrapperActivity.startActivityForResult(offerWallProxyActivityIntent, FYBFormats.OFFER_WALL.getIntegerValue());
                break;

            default:
                FyberLogger.i(TAG, "Unsupported format received! " + adFormat);
                break;
        }
        FyberLogger.v(TAG, "Ad available " + adFormat + ".");
    }

    @Override
    public void onAdAvailable(Ad ad) {
        switch (ad.getAdFormat()) {
            case INTERSTITIAL:
                FyberLogger.i(TAG, "Interstitial available.");
                this.interstitialAd = ad;
                FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.INTERSTITIAL.toString(), FYBResultEvents.INTERSTITIAL_AVAILABLE.toString());
                break;
            case BANNER:
                // The previous banner, if any, is destroyed before the new one replaces it.
                destroyBanner();
                this.bannerAd = (BannerAd) ad;
                this.bannerAd.withListener(this);
                FyberLogger.i(TAG, "Banner available.");
                FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.BANNER.toString(), FYBResultEvents.BANNER_AVAILABLE.toString());
                break;
            // Rewarded video Ads are neither stored nor reported here.
            case REWARDED_VIDEO:
                break;
        }
        FyberLogger.v(TAG, "Ad available for Ad " + ad.toString() + " and Ad Format " + ad.getAdFormat() + ".");
    }

    @Override
    public void onAdNotAvailable(AdFormat adFormat) {
        switch (adFormat) {
            case INTERSTITIAL:
                FyberLogger.i(TAG, "Interstitial not available.");
                FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.INTERSTITIAL.toString(), FYBResultEvents.INTERSTITIAL_UNAVAILABLE.toString());
                break;
            case REWARDED_VIDEO:
                FyberLogger.i(TAG, "Rewarded Video not available.");
                FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.REWARDED_VIDEO.toString(), FYBResultEvents.RV_UNAVAILABLE.toString());
                break;
            case OFFER_WALL:
                FyberLogger.i(TAG, "OfferWall not available.");
                FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.OFFER_WALL.toString(), FYBStatusEvents.OFW_FAILURE.toString());
                break;
            case BANNER:
                FyberLogger.i(TAG, "Banner not available.");
                FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.BANNER.toString(), FYBResultEvents.BANNER_UNAVAILABLE.toString());
                break;
            default:
                FyberLogger.i(TAG, "Unsupported format received! " + adFormat);
                break;
        }
        FyberLogger.v(TAG, "Ad not available " + adFormat);
    }

    @Override
    public void onRequestError(RequestError requestError) {
        final String currentFormatString = currentFormat.toString();
        switch (requestError) {
            case DEVICE_NOT_SUPPORTED:
                FyberContext.Instance.dispatchStatusEventAsync(currentFormatString, FYBErrorEvents.DEVICE_NOT_SUPPORTED.toString());
                break;
            case CONNECTION_ERROR:
                FyberContext.Instance.dispatchStatusEventAsync(currentFormatString, FYBErrorEvents.CONNECTION_ERROR.toString());
                break;
            case SDK_NOT_STARTED:
                FyberContext.Instance.dispatchStatusEventAsync(currentFormatString, FYBErrorEvents.SDK_NOT_STARTED.toString());
                break;
            case NULL_CONTEXT_REFERENCE:
                FyberContext.Instance.dispatchStatusEventAsync(currentFormatString, FYBErrorEvents.NULL_CONTEXT_REFERENCE.toString());
                break;
            case SECURITY_TOKEN_NOT_PROVIDED:
                FyberContext.Instance.dispatchStatusEventAsync(currentFormatString, FYBErrorEvents.SECURITY_TOKEN_NOT_PROVIDED.toString());
                break;
            case ERROR_REQUESTING_ADS:
                FyberContext.Instance.dispatchStatusEventAsync(currentFormatString, FYBErrorEvents.ERROR_REQUESTING_ADS.toString());
                break;
            case UNABLE_TO_REQUEST_ADS:
                FyberContext.Instance.dispatchStatusEventAsync(currentFormatString, FYBErrorEvents.UNABLE_TO_REQUEST_ADS.toString());
                break;
            case UNKNOWN_ERROR:
            case MISMATCH_CALLBACK_TYPE:
                FyberContext.Instance.dispatchStatusEventAsync(currentFormatString, FYBErrorEvents.UNKNOWN_ERROR.toString());
                break;

            // Errors not listed above produce no event, only a debug log.
            default:
                FyberLogger.d(TAG, "Unexpected RequestError while using " + currentFormatString + " :" + requestError.toString());
                break;
        }
        // The description is logged for every error, whether dispatched or not.
        FyberLogger.d(TAG, requestError.getDescription());
    }

    @Override
    public void onError(VirtualCurrencyErrorResponse virtualCurrencyErrorResponse) {
        FyberLogger.d(TAG, "Virtual Currency error response : Error: " + virtualCurrencyErrorResponse.getError().toString() + " Error code: " + virtualCurrencyErrorResponse.getErrorCode() + " Error message: " + virtualCurrencyErrorResponse.getErrorMessage());
        switch (virtualCurrencyErrorResponse.getError()) {
            case SERVER_RETURNED_ERROR:
                if (virtualCurrencyErrorResponse.getErrorCode().equals("ERROR_INVALID_SIGNATURE")) {
                    FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.VCS.toString(), FYBResultEvents.VCS_INVALID_SIGNATURE.toString());
                } else {
                    FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.VCS.toString(), FYBResultEvents.VCS_SERVER_ERROR.toString());
                }
                break;
            case ERROR_INVALID_RESPONSE:
                FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.VCS.toString(), FYBResultEvents.VCS_INVALID_RESPONSE.toString());
                break;
            case ERROR_INVALID_RESPONSE_SIGNATURE:
                FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.VCS.toString(), FYBResultEvents.VCS_INVALID_SIGNATURE.toString());
                break;
            case ERROR_OTHER:
                FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.VCS.toString(), FYBResultEvents.VCS_UNKNOWN_ERROR.toString());
                break;
            default:
                FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.VCS.toString(), FYBResultEvents.VCS_NO_ERROR.toString());
                break;
        }
    }

    @Override
    public void onSuccess(VirtualCurrencyResponse virtualCurrencyResponse) {
        FYBVirtualCurrencyResponse.getInstance().setTransactionID(virtualCurrencyResponse.getLatestTransactionId());
        FYBVirtualCurrencyResponse.getInstance().setCurrencyID(virtualCurrencyResponse.getCurrencyId());
        FYBVirtualCurrencyResponse.getInstance().setCurrencyName(virtualCurrencyResponse.getCurrencyName());
        FYBVirtualCurrencyResponse.getInstance().setDeltaOfCoins(virtualCurrencyResponse.getDeltaOfCoins());
        FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.VCS.toString(), FYBResultEvents.VCS_SUCCESS.toString());
        FyberLogger.v(TAG, "VCS success " + FYBVirtualCurrencyResponse.getInstance().toString());
    }

    /**
     * After this, an offer wall answer needs a new launchOfferWall or showTestSuiteUI call to have
     * an activity to start the proxy from.
     */
    void purgeWrapperActivity() {
        wrapperActivity = null;
        FyberLogger.v(TAG, "Purged unused activities ");
    }

    @Override
    public void onAdError(InterstitialAd interstitialAd, String error) {
        FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.INTERSTITIAL.toString(), FYBResultEvents.INTERSTITIAL_ERROR.toString());
    }

    @Override
    public void onAdClosed(InterstitialAd interstitialAd, InterstitialAdCloseReason interstitialAdCloseReason) {
        FYBResultEvents resultEvent;
        switch (interstitialAdCloseReason) {
            case ReasonUserClickedOnAd:
                resultEvent = FYBResultEvents.INTERSTITIAL_DISMISS_REASON_USER_CLICKED;
                break;
            case ReasonUserClosedAd:
                resultEvent = FYBResultEvents.INTERSTITIAL_DISMISS_REASON_USER_CLOSED;
                break;
            case ReasonVideoEnded:
                resultEvent = FYBResultEvents.INTERSTITIAL_DISMISS_REASON_VIDEO_ENDED;
                break;
            case ReasonUnknown:
                resultEvent = FYBResultEvents.INTERSTITIAL_DISMISS_UNKNOWN;
                break;
            default:
                resultEvent = FYBResultEvents.INTERSTITIAL_DISMISS_UNKNOWN;
                break;
        }
        FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.INTERSTITIAL.toString(), resultEvent.toString());
    }

    @Override
    public void onAdShown(InterstitialAd interstitialAd) {
        FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.INTERSTITIAL.toString(), FYBResultEvents.INTERSTITIAL_STARTED.toString());
    }

    @Override
    public void onAdClicked(InterstitialAd interstitialAd) {
        FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.INTERSTITIAL.toString(), FYBResultEvents.INTERSTITIAL_DISMISS_REASON_USER_CLICKED.toString());
    }

    /**
     * Returns every field except listenerObjectName to its initial value. The banner is dropped
     * without destroy(), and no events are dispatched.
     */
    public void reset() {
        wrapperActivity = null;
        interstitialIntent = null;
        rewardedVideoIntent = null;
        interstitialAd = null;
        currentFormat = null;
        bannerAd = null;
        bannerPosition = 0;
        bannerStarted = false;
        bannerLoaded = false;
    }

    // TestSuite
    public void showTestSuiteUI(Activity activity) {
        // This activity also replaces wrapperActivity, so a later offer wall answer is started
        // from it.
        this.wrapperActivity = activity;
        try {
            IntegrationAnalyzer.showTestSuite(wrapperActivity);
        } catch (NullPointerException npe) {
            FyberLogger.e(TAG, "Fyber Air SDK Exception: ", npe);
            // A NullPointerException is reported as DEVICE_NOT_SUPPORTED under currentFormat, or
            // with an empty code if no request has set a format yet.
            FyberContext.Instance.dispatchStatusEventAsync(currentFormat == null ? "" : currentFormat.toString(), FYBErrorEvents.DEVICE_NOT_SUPPORTED.toString());
        } catch (Exception ex) {
            // Any other exception is only logged, and the caller receives no event.
            FyberLogger.e(TAG, "Fyber Air SDK Exception: ", ex);
        }

        FyberLogger.v(TAG, "Show Test Suite UI");
    }
}
