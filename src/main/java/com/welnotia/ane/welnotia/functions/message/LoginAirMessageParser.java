/*
 * Copies four fields of a login ActionScript object into a Bundle under the same key names: name,
 * playerId and sessionKey as strings, and newPlayer as a boolean.
 */
package com.welnotia.ane.welnotia.functions.message;

import android.os.Bundle;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRENoSuchNameException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.welnotia.client.android.api.message.WelnotiaMessageType;

public class LoginAirMessageParser implements AirMessageParser {
    @Override
    public String getMessageType() {
        return WelnotiaMessageType.LOGIN.name();
    }

    public Bundle extractBundle(final FREObject frObject) throws FREASErrorException, FREInvalidObjectException, FREWrongThreadException, FRENoSuchNameException, FRETypeMismatchException {
        final Bundle bundle = new Bundle();
        // Nothing is caught here, so a failed read or conversion of any field aborts the whole
        // extraction with an FRE exception, and no partial bundle is returned.
        bundle.putString("name", frObject.getProperty("name").getAsString());
        bundle.putString("playerId", frObject.getProperty("playerId").getAsString());
        bundle.putString("sessionKey", frObject.getProperty("sessionKey").getAsString());
        bundle.putBoolean("newPlayer", frObject.getProperty("newPlayer").getAsBool());
        return bundle;
    }
}
