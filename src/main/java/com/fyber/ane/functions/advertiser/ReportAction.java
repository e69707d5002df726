/*
 * Handles the reportRewardedAction call by reading an app ID and an action ID and passing both,
 * with the context's activity, to the FYBAirWrapper singleton.
 */
package com.fyber.ane.functions.advertiser;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.fyber.ane.wrapper.FYBAirWrapper;

public class ReportAction implements FREFunction {

    private static final String TAG = "FYB.ReportActionFunction";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            // Missing or null arguments fall back to empty strings, so the wrapper always receives
            // non-null IDs.
            String appId = "";
            String actionId = "";

            if (args.length > 0 && args[0] != null) {
                appId = args[0].getAsString();
            }

            if (args.length > 1 && args[1] != null) {
                actionId = args[1].getAsString();
            }

            FYBAirWrapper.INSTANCE.reportAction(appId, actionId, context.getActivity());
        } catch (FREInvalidObjectException | FRETypeMismatchException | FREWrongThreadException e) {
            e.printStackTrace();
        }

        return null;
    }
}
