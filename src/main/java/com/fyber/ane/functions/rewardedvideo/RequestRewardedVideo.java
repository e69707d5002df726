/*
 * Reads the rewarded-video request options from named properties of the single ActionScript
 * options object and forwards them, together with the current activity, to the shared provider
 * wrapper. Any error while reading a property is printed, and the request is then not sent. The
 * function always returns null, so results can only reach ActionScript by some other route.
 */
package com.fyber.ane.functions.rewardedvideo;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRENoSuchNameException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.fyber.ane.utils.DataConverter;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.ane.wrapper.FYBAirProviderWrapper;

import java.util.Map;

public class RequestRewardedVideo implements FREFunction {

    private static final String TAG = "FYB.RequestRewardedVideo";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FRELogUtil.logFREFunctionCall(args, "RequestRewardedVideo", TAG);

        try {
            FREObject rewardedVideoOptions = args[0];
            boolean shouldRequestVCS = rewardedVideoOptions.getProperty("shouldRequestVCS").getAsBool();
            boolean shouldNotifyOnReward = rewardedVideoOptions.getProperty("shouldNotifyOnReward").getAsBool();
            boolean shouldNotifyOnCompletion = rewardedVideoOptions.getProperty("shouldNotifyOnCompletion").getAsBool();
            // The customParameters property must hold an ActionScript array.
            // DataConverter.arrayToMap turns it into the string map the wrapper takes.
            Map<String, String> customParameters = DataConverter.arrayToMap((FREArray) rewardedVideoOptions.getProperty("customParameters"));
            // This line runs only if all four property reads above succeeded.
            FYBAirProviderWrapper.INSTANCE.requestRewardedVideo(context.getActivity(), shouldRequestVCS, shouldNotifyOnReward, shouldNotifyOnCompletion, customParameters);

        } catch (FRETypeMismatchException | FREInvalidObjectException | FREASErrorException | FRENoSuchNameException | FREWrongThreadException e) {
            e.printStackTrace();
        }

        return null;
    }
}
