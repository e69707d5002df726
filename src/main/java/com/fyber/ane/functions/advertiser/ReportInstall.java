/*
 * Handles the reportInstall call. It logs the call's arguments, reads an optional app ID, and
 * passes it with the context's activity to the FYBAirWrapper singleton.
 */
package com.fyber.ane.functions.advertiser;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.ane.wrapper.FYBAirWrapper;

public class ReportInstall implements FREFunction {

    private static final String TAG = "FYB.ReportInstallFunction";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FRELogUtil.logFREFunctionCall(args,"ReportInstallFunction",TAG);

        try {
            // Stays empty when the first argument is absent or null, so the wrapper receives an
            // empty string rather than null.
            String appId = "";

            if (args.length > 0 && args[0] != null) {
                appId = args[0].getAsString();
            }

            FYBAirWrapper.INSTANCE.reportInstall(appId, context.getActivity());

        } catch (FREInvalidObjectException | FRETypeMismatchException | FREWrongThreadException e) {
            e.printStackTrace();
        }

        return null;
    }
}
