package com.fyber.ane.functions.interstitial;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.ane.wrapper.FYBAirProviderWrapper;

/**
 * Shows an interstitial ad through the provider wrapper, using the current activity.
 */
public class ShowInterstitial implements FREFunction {

    private static final String TAG = "FYB.ShowInterstitialFunction";

    /**
     * Shows an interstitial ad if there's one available
     *
     * @param context the FRE context
     * @param args    optional arguments
     * @return null
     */
    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FRELogUtil.logFREFunctionCall(args, "ShowInterstitialFunction", TAG);

        FYBAirProviderWrapper.INSTANCE.showInterstitial(context.getActivity());

        return null;
    }
}
