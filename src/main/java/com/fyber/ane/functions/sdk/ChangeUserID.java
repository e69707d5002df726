/*
 * Passes a new user id from the first argument to the SDK wrapper singleton and always returns
 * null; errors while reading the argument are printed and the change is skipped.
 */
package com.fyber.ane.functions.sdk;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.ane.wrapper.FYBAirWrapper;

public class ChangeUserID implements FREFunction {


    private static final String TAG = "FYB.ChangeUserIDFunction";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FRELogUtil.logFREFunctionCall(args, "ChangeUserIDFunction", TAG);

        try {

            // If the argument is missing or null, the empty string is still passed to changeUserID
            // rather than skipping the call.
            String userId = "";

            if (args.length > 0 && args[0] != null) {
                userId = args[0].getAsString();
            }

            FYBAirWrapper.INSTANCE.changeUserID(userId);

        } catch (FREInvalidObjectException | FRETypeMismatchException | FREWrongThreadException e) {
            // A non-string argument ends up here, and changeUserID is not reached.
            e.printStackTrace();
        }

        return null;
    }
}
