/*
 * Reads up to three optional arguments from ActionScript: whether to show a prompt, a currency ID,
 * and a flat array of custom key/value strings. It passes them, with the context's activity, to
 * FYBAirProviderWrapper.requestVirtualCurrency. Missing or null arguments fall back to defaults.
 * The function returns null on every path, so nothing about the request's outcome comes back from
 * this call.
 */
package com.fyber.ane.functions.virtualcurrency;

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

/**
 * FREFunction that request a Virtual Currency.
 */
public class RequestVirtualCurrency implements FREFunction {

    // Constants -------------------------------------------------------------------------------------------------------
    private static final String TAG = "FYB.RequestVirtualCurrencyFunction";


    // Overridden public methods ---------------------------------------------------------------------------------------

    /* (non-Javadoc)
     * @see com.adobe.fre.FREFunction#call(com.adobe.fre.FREContext, com.adobe.fre.FREObject[])
     */
    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FRELogUtil.logFREFunctionCall(args, "RequestVirtualCurrencyFunction", TAG);

        try {
            boolean showPrompt = true; //Default value
            // A missing or null first argument keeps the prompt on.
            if ((args.length > 0) && (args[0] != null)) {
                showPrompt = args[0].getAsBool();
            }

            String currencyId = "";
            if ((args.length > 1) && (args[1] != null)) {
                currencyId = args[1].getAsString();
            }

            Map<String, String> params = new HashMap<String, String>();
            // The third argument is read as alternating keys and values, for example ["level",
            // "3", "mode", "hard"] gives {level=3, mode=hard}; a repeated key keeps its last
            // value.
            if ((args.length > 2) && (args[2] != null)) {

                FREArray customParams = (FREArray) args[2];
                long length = customParams.getLength();

                // At most 100 elements, that is 50 pairs, are read, and anything beyond that is
                // silently dropped.
                final long maxSize = 100;
                if (length > maxSize) {
                    length = maxSize; //Caps the number of array elements read
                }

                for (long i = 0; i < length; i += 2) {
                    String key = customParams.getObjectAt(i).getAsString();
                    String value = customParams.getObjectAt(i + 1).getAsString();
                    params.put(key, value);
                }

                FyberLogger.i(TAG, "Custom parameters " + params);
            }

            //Request Virtual Currency
            FYBAirProviderWrapper.INSTANCE.requestVirtualCurrency(showPrompt, currencyId, params, context.getActivity());

        } catch (IllegalStateException | IndexOutOfBoundsException exception) {
            // Errors are only logged, so the request is simply not made and ActionScript still
            // gets null.
            FyberLogger.e(TAG, "Fyber Air SDK Exception: ", exception);
        } catch (FREInvalidObjectException | FRETypeMismatchException | FREWrongThreadException exception) {
            exception.printStackTrace();
        }

        return null;
    }

}
