/*
 * Creates an ActionScript com.fyber.vos.FyberNativeLogVO and copies the tag, level, message and
 * exception held by the FYBNativeLogObject singleton into properties of the same names. The filled
 * object is returned to the caller. Exceptions are logged or printed, not rethrown.
 */
package com.fyber.ane.functions.log;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRENoSuchNameException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREReadOnlyException;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.fyber.ane.objects.FYBNativeLogObject;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.utils.FyberLogger;

public class GetNativeLogObject implements FREFunction {

    private static final String TAG = "FYB.GetNativeLogObject";

    /**
     * Get the logging data from the FYBNativeLogObject to be sent to cat (AS side)
     *
     * @param context the FRE context
     * @param args    optional arguments
     * @return FreObject mapped to FyberNativeLogVO
     */
    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FRELogUtil.logFREFunctionCall(args, "GetNativeLogObject", TAG);

        FREObject freVOObject = null;

        try {

            // The class is built with no constructor arguments. If it cannot be created, the
            // variable stays null and the property steps are skipped.
            freVOObject = new FREObject("com.fyber.vos.FyberNativeLogVO", null);

            // Each property reads the singleton again through getInstance() and wraps the value
            // with FREObject.newObject before setting it.
            freVOObject.setProperty("logTag", FREObject.newObject(FYBNativeLogObject.getInstance().getLogTag()));
            freVOObject.setProperty("logLevel", FREObject.newObject(FYBNativeLogObject.getInstance().getLogLevel()));
            freVOObject.setProperty("logMessage", FREObject.newObject(FYBNativeLogObject.getInstance().getLogMessage()));
            freVOObject.setProperty("logException", FREObject.newObject(FYBNativeLogObject.getInstance().getLogException()));

        } catch (IllegalStateException | IndexOutOfBoundsException e) {
            FyberLogger.e(TAG, "Fyber Air SDK Exception: ", e);
        } catch (FREASErrorException | FREInvalidObjectException | FREWrongThreadException | FRENoSuchNameException | FRETypeMismatchException | FREReadOnlyException e) {
            e.printStackTrace();
        }

        // After a caught exception this returns null if construction failed. Otherwise it returns
        // the object with only the properties set before the failure.
        return freVOObject;
    }
}
