package com.fyber.ane.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the plugin parameters that initSdk sets, for the SDK to receive when it starts.
 */
public class FYBAirParametersProvider {

	public static final FYBAirParametersProvider INSTANCE = new FYBAirParametersProvider();

	/**
	 * Empty until initSdk calls setProvider.
	 */
	private Map<String, String> provider = new HashMap<>();

	/**
	 * Keeps the map it is given, so later changes to that map show through getProvider, and null
	 * makes getProvider return null.
	 */
	public void setProvider(Map<String, String> provider) {
		this.provider = provider;
	}

	public Map<String, String> getProvider() {
		return provider;
	}
}
