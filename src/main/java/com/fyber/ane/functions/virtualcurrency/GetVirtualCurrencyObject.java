/*
 * Builds an ActionScript FyberVirtualCurrencyResponseVO for the AIR side by copying the
 * transaction ID, currency ID, currency name and coin delta out of the shared
 * FYBVirtualCurrencyResponse singleton. The caller gets null if the object cannot be created. If a
 * later property fails to set, the caller gets an object filled only up to that property.
 */
package com.fyber.ane.functions.virtualcurrency;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRENoSuchNameException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREReadOnlyException;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.fyber.ane.objects.FYBVirtualCurrencyResponse;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.utils.FyberLogger;

/**
 * FREFunction returning FyberVirtualCurrencyResponseVO with the information of the
 * stored virtual currency response
 */
public class GetVirtualCurrencyObject implements FREFunction {

    // Constants -------------------------------------------------------------------------------------------------------
    private static final String TAG = "FYB.GetVirtualCurrencyObject";


    // Overridden public methods ---------------------------------------------------------------------------------------
    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FRELogUtil.logFREFunctionCall(args, "GetVirtualCurrencyObject", TAG);

        // Stays null when the constructor below throws, so the ActionScript caller then receives
        // null.
        FREObject freVOObject = null;

        try {

            freVOObject = new FREObject("com.fyber.vos.FyberVirtualCurrencyResponseVO", null);
            // Each property reads the singleton afresh, and a throw on any of these lines skips
            // the remaining ones.
            freVOObject.setProperty("transactionID", FREObject.newObject(FYBVirtualCurrencyResponse.getInstance().getTransactionID()));
            freVOObject.setProperty("currencyID", FREObject.newObject(FYBVirtualCurrencyResponse.getInstance().getCurrencyID()));
            freVOObject.setProperty("currencyName", FREObject.newObject(FYBVirtualCurrencyResponse.getInstance().getCurrencyName()));
            freVOObject.setProperty("deltaOfCoins", FREObject.newObject(FYBVirtualCurrencyResponse.getInstance().getDeltaOfCoins()));

        } catch (IllegalStateException | IndexOutOfBoundsException exception) {
            // Errors are logged and swallowed rather than passed to ActionScript, so the return
            // value is the only sign that something failed.
            FyberLogger.e(TAG, "Fyber Air SDK Exception: ", exception);
        } catch (FREASErrorException | FREInvalidObjectException | FREWrongThreadException | FRENoSuchNameException | FRETypeMismatchException | FREReadOnlyException e) {
            e.printStackTrace();
        }

        return freVOObject;
    }

}
