/*
 * Takes a two-element [key, value] ActionScript array and stores the value on User through the
 * setter matching the key. Known keys are parsed from their string form into the setter's type.
 * customParameters and location are read as arrays. Any other key is stored as a custom string
 * value that RetrieveUserData can read back. Parse and FRE errors are printed and nothing is
 * stored, and the function always returns null.
 */
package com.fyber.ane.functions.usersegmentation;

import android.location.Location;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.fyber.ane.utils.FRELogUtil;
import com.fyber.user.User;
import com.fyber.user.UserConnection;
import com.fyber.user.UserEducation;
import com.fyber.user.UserGender;

import java.util.Date;

public class UpdateUserData implements FREFunction {

    private static final String TAG = "FYB.UpdateUserData";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FRELogUtil.logFREFunctionCall(args, "UpdateUserData", TAG);

        try {

            // Elements after the second are ignored. With fewer than two elements nothing is
            // changed.
            if (args.length < 1 || ((FREArray)args[0]).getLength() < 2){
                return null;
            } else {
                String key = ((FREArray)args[0]).getObjectAt(0).getAsString();
                FREObject value = ((FREArray)args[0]).getObjectAt(1);

                // Every value except customParameters and location comes in as a string and is
                // parsed to the setter's type here; a badly formatted number throws
                // NumberFormatException, and the value is not stored.
                switch (key) {
                    case "interests":
                        // For example, "a,b" becomes {"a","b"}; String.split drops trailing empty
                        // strings, so "a,b," gives the same result.
                        User.setInterests(value.getAsString().split(","));
                        break;

                    case "age":
                        User.setAge(Integer.valueOf(value.getAsString()));
                        break;

                    case "birthdate":
                        // The value is epoch milliseconds as text; "1000" is one second after the
                        // epoch, matching what RetrieveUserData returns for a Date.
                        User.setBirthdate(new Date(Long.valueOf(value.getAsString())));
                        break;

                    case "gender":
                        // When no constant matches the string, findEnumByString returns null, and
                        // null is passed to the setter.
                        User.setGender((UserGender)findEnumByString(UserGender.class, value.getAsString()));
                        break;

                    case "connection":
                        User.setConnection((UserConnection)findEnumByString(UserConnection.class, value.getAsString()));
                        break;

                    case "device":
                        User.setDevice(value.getAsString());
                        break;

                    case "education":
                        User.setEducation((UserEducation)findEnumByString(UserEducation.class, value.getAsString()));
                        break;

                    case "iap":
                        // Boolean.valueOf never throws: only "true", in any letter case, gives
                        // true, and every other string gives false.
                        User.setIap(Boolean.valueOf(value.getAsString()));
                        break;

                    case "iap_amount":
                        User.setIapAmount(Float.valueOf(value.getAsString()));
                        break;

                    case "last_session":
                        User.setLastSession(Long.valueOf(value.getAsString()));
                        break;

                    case "number_of_sessions":
                        User.setNumberOfSessions(Integer.valueOf(value.getAsString()));
                        break;

                    case "ps_time":
                        User.setPsTime(Long.valueOf(value.getAsString()));
                        break;

                    case "app_version":
                        User.setAppVersion(value.getAsString());
                        break;

                    case "customParameters":
                        // The array is stored as a String[] under the literal key
                        // "customParameters", so RetrieveUserDataDictionary returns it as an
                        // array.
                        User.addCustomValue(key, freObjectToArray(value));
                        break;
                    case "location":
                        // Expects the four-element layout that RetrieveUserDataDictionary
                        // produces, with latitude at index 1 and longitude at index 3. The key
                        // strings at indexes 0 and 2 are not checked.
                        String[] location = freObjectToArray(value);
                        // The Location is created with an empty provider name, and only latitude
                        // and longitude are set.
                        Location locationValue = new Location("");
                        locationValue.setLatitude(Double.valueOf(location[1]));
                        locationValue.setLongitude(Double.valueOf(location[3]));
                        User.setLocation(locationValue);
                        break;
                    default:
                        User.addCustomValue(key, value.getAsString());
                        break;
                }
            }
        } catch (FRETypeMismatchException | FREInvalidObjectException | FREWrongThreadException | NumberFormatException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Compares each constant's toString with s in declaration order and returns the first match.
     * The match is exact and case-sensitive, and null is returned when nothing matches.
     */
    private Object findEnumByString(Class enumClass, String s) {

        Object[] constants = enumClass.getEnumConstants();
        for (Object o : constants) {
            if (o.toString().equals(s)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Reads each element with getAsString; a non-string element throws FRETypeMismatchException,
     * which call catches, so nothing is stored.
     */
    private String[] freObjectToArray(FREObject freObject) throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {

        FREArray array = (FREArray) freObject;

        // getLength returns a long, which is narrowed to int for the array size.
        String[] newArray = new String[(int)array.getLength()];

        for (int i = 0; i < newArray.length; i++) {
            newArray[i] = array.getObjectAt(i).getAsString();
        }

        return newArray;
    }
}
