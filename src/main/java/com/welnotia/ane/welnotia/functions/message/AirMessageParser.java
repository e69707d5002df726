/*
 * Defines the contract for turning an ActionScript object of one message type into an Android
 * Bundle.
 */
package com.welnotia.ane.welnotia.functions.message;

import android.os.Bundle;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRENoSuchNameException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public interface AirMessageParser {
    String getMessageType();

    /**
     * The FRE exceptions are declared here, so an implementation may let a failed property read
     * pass up to its caller.
     */
    Bundle extractBundle(FREObject frObject) throws FREASErrorException, FREInvalidObjectException, FREWrongThreadException, FRENoSuchNameException, FRETypeMismatchException;
}
