/*
 * AIR extension entry point that returns a new VungleContext on each createContext call.
 */
package com.fyber.mediation.vungle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class VungleExtension implements FREExtension {

	@Override
	public FREContext createContext(String extensionId) {
		return new VungleContext();
	}

	@Override
	public void dispose() {}

	@Override
	public void initialize() {}

}
