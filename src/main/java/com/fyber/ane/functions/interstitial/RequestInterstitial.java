/*
 * Builds an optional settings map from a flat ActionScript array of alternating keys and values,
 * logs it, and requests an interstitial through the shared provider wrapper with the context's
 * activity. A missing, null or unreadable settings argument still leads to a request, using
 * whatever entries were read before the failure.
 */
package com.fyber.ane.functions.interstitial;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.ane.wrapper.FYBAirProviderWrapper;
import com.fyber.utils.FyberLogger;

import java.util.HashMap;
import java.util.Map;

public class RequestInterstitial implements FREFunction {

    private static final String TAG = "FYB.RequestInterstitialFunction";

    /**
     * Make a request for an interstitial ad
     *
     * @param context the FRE context
     * @param args    optional arguments
     * @return null
     */
    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FRELogUtil.logFREFunctionCall(args, "RequestInterstitialFunction", TAG);

        // Optional Settings
        Map<String, String> settings = new HashMap<>();

        try {

            // With no arguments or a null first argument the map stays empty and the request still
            // goes out.
            if (args.length > 0 && args[0] != null) {

                FREArray freSettings = (FREArray) args[0];

                long numberOfSettings = freSettings.getLength();

                // Limit the maximum settings size to 100
                numberOfSettings = numberOfSettings > 100 ? 100 : numberOfSettings;

                // Index i is read as a key and i + 1 as its value, so [a, 1, b, 2] becomes {a=1,
                // b=2}. A repeated key keeps its later value, since put overwrites.
                for (long i = 0; i < numberOfSettings; i += 2) {
                    settings.put(freSettings.getObjectAt(i).getAsString(), freSettings.getObjectAt(i + 1).getAsString());
                }
            }

        } catch (FREInvalidObjectException | FRETypeMismatchException | FREWrongThreadException e) {
            e.printStackTrace();
        }

        FyberLogger.i(TAG, "Settings " + settings);

        FYBAirProviderWrapper.INSTANCE.requestInterstitial(context.getActivity(),settings);

        return null;
    }
}
