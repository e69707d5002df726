package com.fyber.ane.functions.cache;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.ane.wrapper.FyberAirCacheManagerWrapper;

/**
 * Resumes cache downloads through the cache wrapper, using the current activity.
 */
public class ResumeCacheDownloads implements FREFunction {

    private static final String TAG = "FYB.ResumeCacheDownloads";

    /**
     * Resume cache download operations
     *
     * @param context the FRE context
     * @param args    optional arguments
     * @return null
     */
    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FRELogUtil.logFREFunctionCall(args, "ResumeCacheDownloads", TAG);

        FyberAirCacheManagerWrapper.INSTANCE.resumeDownloads(context.getActivity());

        return null;
    }
}
