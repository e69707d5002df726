package com.fyber.ane.functions.cache;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.cache.CacheManager;

/**
 * Pauses cache downloads by calling CacheManager directly, not the cache wrapper used by resume
 * and precache.
 */
public class PauseCacheDownloads implements FREFunction {

    private static final String TAG = "FYB.PauseCacheDownloads";

    /**
     * Pauses cache download operations
     *
     * @param context the FRE context
     * @param args    optional arguments
     * @return null
     */
    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FRELogUtil.logFREFunctionCall(args, "PauseCacheDownloads", TAG);

        CacheManager.pauseDownloads(context.getActivity());

        return null;
    }
}
