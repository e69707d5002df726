package com.fyber.mediation.vungle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * The mediation adapter is bundled for the SDK to use; AIR calls no functions on it.
 */
public class VungleContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		// A new empty map on every call, so a lookup by any name finds no function.
		return new HashMap<>();
	}

	@Override
	public void dispose() {}

}
