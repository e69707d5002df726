/*
 * Turns a session-changed ActionScript object into a Bundle holding only its sessionKey string,
 * reported under the SESSION_CHANGED type name.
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

public class SessionChangedAirMessageParser implements AirMessageParser {
    @Override
    public String getMessageType() {
        return WelnotiaMessageType.SESSION_CHANGED.name();
    }

    public Bundle extractBundle(final FREObject frObject) throws FREASErrorException, FREInvalidObjectException, FREWrongThreadException, FRENoSuchNameException, FRETypeMismatchException {
        final Bundle bundle = new Bundle();
        // Any FRE exception from reading or converting sessionKey propagates to the caller, and no
        // bundle is returned in that case.
        bundle.putString("sessionKey", frObject.getProperty("sessionKey").getAsString());
        return bundle;
    }
}
