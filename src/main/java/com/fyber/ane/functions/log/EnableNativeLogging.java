/*
 * Reads a boolean from the first argument and uses it to switch native logging on or off in the
 * shared logger wrapper. In the same step it attaches or detaches the FYBLogToCat listener. A null
 * first argument leaves both unchanged.
 */
package com.fyber.ane.functions.log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.ane.utils.FYBLogToCat;
import com.fyber.ane.wrapper.FYBLoggerWrapper;
import com.fyber.utils.FyberLogger;

public class EnableNativeLogging implements FREFunction {

    private static final String TAG = "FYB.EnableLog";

    /**
     * Function to enable or disable Fyber native view logging (logcat)
     *
     * @param context the FRE context
     * @param args    optional arguments
     * @return null
     */
    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FRELogUtil.logFREFunctionCall(args, "EnableLoggingFunction", TAG);

        try {

            // On an empty args array this index throws ArrayIndexOutOfBoundsException, a subclass
            // of IndexOutOfBoundsException, so the first catch below handles it instead of letting
            // it propagate.
            if (args[0] != null) {

                boolean enabledLogging = args[0].getAsBool();
                FYBLoggerWrapper.INSTANCE.enableLogging(enabledLogging);

                // Start/Stop listening to FyberNativeLogObject updates
                if (enabledLogging) {
                    FYBLogToCat.attachListener();
                } else {
                    FYBLogToCat.detachListener();
                }
            }

        } catch (IndexOutOfBoundsException e) {
            FyberLogger.e(TAG, "Cannot determine if logging should be enabled or not. The parameter is missing or have a wrong type (bool is expected)");
        } catch (FREInvalidObjectException | FREWrongThreadException | FRETypeMismatchException e) {
            // A non-boolean first argument arrives here as FRETypeMismatchException before the
            // wrapper is touched, so the logging and listener state stay as they were.
            e.printStackTrace();
        }

        return null;
    }
}
