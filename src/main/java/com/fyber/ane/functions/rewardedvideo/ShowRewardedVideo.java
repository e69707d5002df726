/*
 * Asks the shared provider wrapper to show a rewarded video on the current activity, ignoring any
 * arguments, and always returns null.
 */
package com.fyber.ane.functions.rewardedvideo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.ane.wrapper.FYBAirProviderWrapper;

public class ShowRewardedVideo implements FREFunction {

    private static final String TAG = "FYB.ShowRewardedVideo";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FRELogUtil.logFREFunctionCall(args, "ShowRewardedVideo", TAG);

        FYBAirProviderWrapper.INSTANCE.showRewardedVideo(context.getActivity());

        return null;
    }

}
