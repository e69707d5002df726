/*
 * Shows the test suite UI through the provider wrapper on the current activity, and always returns
 * null.
 */
package com.fyber.ane.functions.sdk;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.ane.wrapper.FYBAirProviderWrapper;

public class ShowTestUI implements FREFunction {

    private static final String TAG = "FYB.ShowTestUIFunction";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FRELogUtil.logFREFunctionCall(args, "ShowTestUIFunction", TAG);

        FYBAirProviderWrapper.INSTANCE.showTestSuiteUI(context.getActivity());

        return null;
    }
}
