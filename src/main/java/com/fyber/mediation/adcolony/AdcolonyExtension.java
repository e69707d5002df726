/*
 * AIR extension entry point that returns a new AdcolonyContext on each createContext call.
 */
package com.fyber.mediation.adcolony;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AdcolonyExtension implements FREExtension {

	@Override
	public FREContext createContext(String extensionId) {
		return new AdcolonyContext();
	}

	@Override
	public void dispose() {}

	@Override
	public void initialize() {}

}
