package com.fyber.ane.functions.cache;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.cache.CacheManager;

/**
 * Reports to the caller whether any cached video is ready to be shown.
 */
public class HasCachedVideos implements FREFunction {

    private static final String TAG = "FYB.HasCachedVideos";

    /**
     * Function to check if there are cached videos available to be shown
     *
     * @param context the FRE context
     * @param args    optional arguments
     * @return BOOL FREObject, returning true in case there are any cached videos available to be shown
     */
    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FRELogUtil.logFREFunctionCall(args, "HasCachedVideos", TAG);

        try {

            // The boolean is wrapped as an FREObject; if that throws FREWrongThreadException the
            // caller gets null instead of false.
            return FREObject.newObject(CacheManager.hasCachedVideos());

        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }

        return null;
    }
}
