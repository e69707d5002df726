/*
 * Returns a user value as an ActionScript array. The key "location" yields a flat key/value array
 * of coordinates. Any other key yields its stored String[] custom value, element by element. Null
 * is returned when there are no arguments, no location is set, the value is not a String[], or
 * conversion fails before any array is built.
 */
package com.fyber.ane.functions.usersegmentation;

import android.location.Location;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.user.User;

import java.util.Objects;

public class RetrieveUserDataDictionary implements FREFunction {

    private static final String TAG = "FYB.RetrieveUserDataDictionary";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FRELogUtil.logFREFunctionCall(args, "RetrieveUserDataDictionary", TAG);

        if (args.length < 1){
            return null;
        } else {
            FREArray userDataArray = null;
            try {
                // Calling equals on the key would throw if getAsString returned null.
                String key = args[0].getAsString();
                if(key.equals("location")) {
                    Location loc = User.getLocation();
                    if (loc == null) {
                        return null;
                    }
                    // The layout is ["latitude", lat, "longitude", lon] with coordinates as
                    // strings. For example, 52.5/13.4 gives
                    // ["latitude","52.5","longitude","13.4"]. UpdateUserData's location case reads
                    // indexes 1 and 3 of this layout.
                    userDataArray = FREArray.newArray(4);
                    FREObject latitudeKey = FREObject.newObject("latitude");
                    FREObject latitudeValue = FREObject.newObject(String.valueOf(loc.getLatitude()));
                    FREObject longitudeKey = FREObject.newObject("longitude");
                    FREObject longitudeValue = FREObject.newObject(String.valueOf(loc.getLongitude()));
                    userDataArray.setObjectAt(0, latitudeKey);
                    userDataArray.setObjectAt(1, latitudeValue);
                    userDataArray.setObjectAt(2, longitudeKey);
                    userDataArray.setObjectAt(3, longitudeValue);
                } else {
                    // Any key other than location must hold a String[]; a key with no stored value
                    // or with another stored type returns null.
                    Object value = User.getCustomValue(key);
                    userDataArray = value instanceof String[] ? arrayToFREArray((String[]) value) : null;
                }
                return userDataArray;
            } catch (FRETypeMismatchException | FREInvalidObjectException | FREASErrorException | FREWrongThreadException e) {
                e.printStackTrace();
            }
            // This line is reached only after an exception. It returns whatever had been assigned
            // before the failure: an array possibly only partly filled, or null.
            return userDataArray;
        }
    }

    /**
     * Creates an FREArray of the same length and stores each element as a string from its
     * toString, so String[] entries pass through unchanged. Any FRE error discards the whole array
     * and returns null.
     */
    private FREArray arrayToFREArray(Object[] input) {

        FREArray freArray = null;
        try {
            freArray = FREArray.newArray(input.length);
            for(int i = 0; i < input.length; i++) {
              if(input[i] instanceof Objects[]) {
                freArray.setObjectAt(i, arrayToFREArray((Object[])(input[i])));
              } else {
                freArray.setObjectAt(i, FREObject.newObject(input[i].toString()));
              }

            }
        } catch (FRETypeMismatchException | FREInvalidObjectException | FREASErrorException | FREWrongThreadException e) {
            e.printStackTrace();
            return null;
        }

        return freArray;
    }
}
