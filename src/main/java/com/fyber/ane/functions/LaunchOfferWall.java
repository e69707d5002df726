/*
 * Handles the launchOfferWall call. It reads an optional close-on-redirect flag and an optional
 * flat array of alternating keys and values, then asks the provider wrapper singleton to open the
 * offer wall with the context's activity. The call always returns null.
 */
package com.fyber.ane.functions;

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

public class LaunchOfferWall implements FREFunction {

    private static final String TAG = "FYB.LaunchOfferWallFunction";

    public FREObject call(FREContext context, FREObject[] args) {
        FRELogUtil.logFREFunctionCall(args,"LaunchOfferWallFunction",TAG);
        try {
            Map<String, String> parameters = new HashMap<>();
            // Defaults to true when the first argument is absent or null.
            boolean closeOnRedirect = true;
            if (args.length > 0 && args[0] != null) {
                closeOnRedirect = args[0].getAsBool();
            }
            if (args.length > 1 && args[1] != null) {
                FREArray customParams = (FREArray)args[1];
                // Caps the number of array elements read at 100, so at most 50 key/value pairs are
                // taken.
                long maxParamSize = 100;
                long actualParamSize = customParams.getLength();
                if (actualParamSize > maxParamSize) actualParamSize = maxParamSize;
                // Steps by two, using element i as the key and element i+1 as its value. An array
                // of length 4 gives two entries, and a repeated key keeps its last value.
                for (long i = 0; i < actualParamSize; i += 2) {
                    parameters.put(customParams.getObjectAt(i).getAsString(), customParams.getObjectAt(i + 1).getAsString());
                }
                FyberLogger.i(TAG, "Custom parameters " + parameters);
            }

            FYBAirProviderWrapper.INSTANCE.launchOfferWall(closeOnRedirect, parameters, context.getActivity());
        }catch (IllegalStateException | IndexOutOfBoundsException exception) {
            FyberLogger.e(TAG, "Fyber Air SDK Exception: ", exception);
        }catch (FREInvalidObjectException | FREWrongThreadException | FRETypeMismatchException e) {
            e.printStackTrace();
        }

        return null;
    }
}
