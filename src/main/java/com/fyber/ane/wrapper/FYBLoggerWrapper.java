/*
 * Lets AIR switch Fyber SDK logging on or off through a shared instance.
 */
package com.fyber.ane.wrapper;

import com.fyber.utils.FyberLogger;

public class FYBLoggerWrapper {
	
	public static final FYBLoggerWrapper INSTANCE = new FYBLoggerWrapper();
	
	
	public void enableLogging(boolean enable){
		FyberLogger.enableLogging(enable);
	}
}
