/*
 * Resets the shared provider wrapper, ignoring any arguments, and always returns null.
 */
package com.fyber.ane.functions.sdk;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.ane.wrapper.FYBAirProviderWrapper;

public class Reset implements FREFunction {

    private static final String TAG = "FYB.ResetFunction";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FRELogUtil.logFREFunctionCall(args, "ResetFunction", TAG);

        FYBAirProviderWrapper.INSTANCE.reset();

        return null;
    }
}
