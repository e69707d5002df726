/*
 * AIR extension entry point. It creates a WelnotiaNativeContext and keeps the latest one in a
 * static field so that other code can reach it.
 */
package com.welnotia.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.welnotia.ane.welnotia.WelnotiaNativeContext;

public class WelnotiaNativeExtension implements FREExtension 
{
	private static String LOG_KEY = "com.welnotia.ane.WelnotiaNativeExtension";
	/**
	 * Replaced on each createContext call and cleared on dispose, so it is null before creation
	 * and after disposal.
	 */
	public static FREContext context;

	@Override
	public FREContext createContext(String extensionId) 
	{
		Log.d(LOG_KEY, "Creating context for extensionId: " + extensionId);

		context = new WelnotiaNativeContext();
		return context;
	}

	@Override
	public void dispose() 
	{
		Log.d(LOG_KEY, "Dispose");
		context = null;
	}

	@Override
	public void initialize() 
	{
		Log.d(LOG_KEY, "Initialize");
	}
}
