/*
 * Looks up the custom user value stored under the key given as the first argument and converts it
 * to an ActionScript value. A Date becomes its epoch milliseconds, a String[] becomes a joined
 * string, and any other value becomes its toString. A missing argument, a missing value or a
 * conversion error gives null.
 */
package com.fyber.ane.functions.usersegmentation;

import android.text.TextUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.user.User;

import java.util.Date;

public class RetrieveUserData implements FREFunction {

    private static final String TAG = "FYB.RetrieveUserData";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FRELogUtil.logFREFunctionCall(args, "RetrieveUserData", TAG);

        FREObject userData = null;

        // Called with no arguments, the function returns null without touching User.
        if (args.length < 1){
            return null;
        } else {
            try {
                Object data = User.getCustomValue(args[0].getAsString());
                if(data instanceof Date) {
                    Date dateValue = (Date)data;
                    // getTime returns a long, so the double overload of newObject is used. For
                    // example, a Date one second after the epoch arrives as the Number 1000.
                    userData = FREObject.newObject(dateValue.getTime());
                } else if(data instanceof String[]) {
                    // Arrays are joined with commas: {"a","b"} gives "a,b", and an empty array "".
                    userData = FREObject.newObject(TextUtils.join(",", (String[]) data));
                } else if (data != null) {
                    // A key with no stored value returns null.
                    userData = FREObject.newObject(data.toString());
                }
            } catch (FRETypeMismatchException | FREInvalidObjectException | FREWrongThreadException e) {
                // userData stays null after a failure, so ActionScript receives null.
                e.printStackTrace();
            }
        }

        return userData;
    }
}
