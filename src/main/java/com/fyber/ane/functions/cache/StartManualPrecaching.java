/*
 * Logs the call and its arguments, then asks the shared cache manager wrapper to start precaching
 * for the context's activity, returning null.
 */
package com.fyber.ane.functions.cache;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.ane.wrapper.FyberAirCacheManagerWrapper;

public class StartManualPrecaching implements FREFunction {

    private static final String TAG = "FYB.StartManualPrecaching";

    /**
     * Starts precaching downloads
     *
     * @param context the FRE context
     * @param args    optional arguments
     * @return null
     */
    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        // Logging comes first, so the call is recorded even if starting precaching throws.
        FRELogUtil.logFREFunctionCall(args, "StartManualPrecaching", TAG);

        FyberAirCacheManagerWrapper.INSTANCE.startPrecaching(context.getActivity());

        return null;
    }
}
