/*
 * Reads four optional positional arguments and starts the SDK wrapper with them on the current
 * activity. A missing or null argument falls back to "" or false, so start is always attempted
 * unless a present argument fails to convert. Conversion errors and an IllegalStateException from
 * start are both logged, and null is returned either way.
 */
package com.fyber.ane.functions.sdk;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.fyber.ane.wrapper.FYBAirWrapper;
import com.fyber.utils.FyberLogger;

/**
 * Bridge function that starts the SDK with app id, user id, security token and a manual precaching
 * flag, read by position.
 */
public class StartSdk implements FREFunction {

    private static final String TAG = "FYB.StartSdk";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        // Only the function name is logged here; the arguments are not.
        FyberLogger.v(TAG, "StartSdkFunction");

        try {

            String appId = "";
            String userId = "";
            String securityToken = "";
            boolean manualPrecache = false;

            if (args.length > 0 && args[0] != null) {
                appId = args[0].getAsString();
            }

            if (args.length > 1 && args[1] != null) {
                userId = args[1].getAsString();
            }

            if (args.length > 2 && args[2] != null) {
                securityToken = args[2].getAsString();
            }

            if (args.length > 3 && args[3] != null) {
                manualPrecache = args[3].getAsBool();
            }

            // The argument order differs from the input positions: the security token (args[2])
            // goes before the user id (args[1]).
            FYBAirWrapper.INSTANCE.start(appId, securityToken, userId, context.getActivity(), manualPrecache);

        } catch (FRETypeMismatchException | FREInvalidObjectException | FREWrongThreadException e) {
            e.printStackTrace();
            FyberLogger.e(TAG, "StartSdkFunction failed: " + e.getMessage(), e);
        } catch (IllegalStateException e){
            FyberLogger.d(TAG, e.getLocalizedMessage());
        }

        return null;
    }
}
