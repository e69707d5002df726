/*
 * Bridges AIR extension calls to the Fyber SDK. start builds and launches the SDK and keeps the
 * resulting settings in a static field, which changeUserID later uses to switch the user. The two
 * report methods send install and rewarded-action reports, and turn invalid-ID exceptions into
 * advertiser status events on FyberContext instead of letting them propagate.
 */
package com.fyber.ane.wrapper;

import android.app.Activity;

import com.fyber.Fyber;
import com.fyber.ane.FyberContext;
import com.fyber.ane.enums.FYBErrorEvents;
import com.fyber.ane.enums.FYBFormats;
import com.fyber.ane.enums.FYBResultEvents;
import com.fyber.exceptions.IdException;
import com.fyber.reporters.InstallReporter;
import com.fyber.reporters.RewardedActionReporter;
import com.fyber.utils.FyberLogger;

public class FYBAirWrapper {

	/**
	 * Assigned only when start() completes without throwing, and read by changeUserID; it is
	 * static, so every instance shares it.
	 */
	private static Fyber.Settings fyberSettings;
	private final static String TAG = "FYB.Wrapper";
	/**
	 * Shared instance, but the constructor is public, so more instances can exist; they all share
	 * fyberSettings.
	 */
	public static final FYBAirWrapper INSTANCE = new FYBAirWrapper();

	public FYBAirWrapper() {
		FyberLogger.i(TAG, "Main wrapper instantiated. ");
	}

	public void start(String appId, String securityToken, String userId, Activity activity,
					  boolean manualPrecache) {
		try {
			// Logging is forced on at every start, whatever an earlier FYBLoggerWrapper call set.
			FyberLogger.enableLogging(true);
			Fyber fyber = Fyber.with(appId, activity);
            // Manual precaching is requested on the builder before start() runs, and only when the
            // flag is true.
            if (manualPrecache){
                fyber.withManualPrecaching();
            }
			fyberSettings = fyber.withParameters(FYBAirParametersProvider.INSTANCE.getProvider())
					.withSecurityToken(securityToken).withUserId(userId).start();

		} catch (Exception e) {
			// Any failure is only logged: no status event is sent, and fyberSettings keeps its
			// previous value, which is null if no start has succeeded.
			FyberLogger.e(TAG, e.getLocalizedMessage(),e);
		}
	}

	public void reportInstall(String appId, Activity activity) {

		try {

			InstallReporter.create(appId).report(activity);

		} catch (IllegalArgumentException e) {
			// An invalid app ID surfaces as IllegalArgumentException; any other exception type
			// propagates to the caller.
			FyberLogger.e(TAG, e.getLocalizedMessage(),e);
			FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.ADVERTISER.toString(),
					FYBResultEvents.ADV_INVALID_APPID.toString());
		}
	}

	public void reportAction(String appId, String actionId, Activity activity) {
		try {

			RewardedActionReporter.create(appId, actionId).report(activity);
		} catch (IdException e) {
			// An IdException is reported as an invalid action ID, while an
			// IllegalArgumentException below is reported as an invalid app ID.
			FyberLogger.e(TAG, e.getLocalizedMessage(),e);
			FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.ADVERTISER.toString(),
					FYBResultEvents.ADV_INVALID_ACTIONID.toString());
		} catch (IllegalArgumentException e) {
			FyberLogger.e(TAG, e.getLocalizedMessage(),e);
			FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.ADVERTISER.toString(),
					FYBResultEvents.ADV_INVALID_APPID.toString());
		}

	}
	
	public void changeUserID(String newID) {
	
		
		// If start() never succeeded, fyberSettings is null and the NullPointerException is
		// reported as SDK_NOT_STARTED too.
		try {
			fyberSettings.updateUserId(newID);
			
		} catch (IllegalArgumentException | IllegalStateException | NullPointerException e) {
			FyberLogger.e(TAG, e.getLocalizedMessage(),e);
			// Dispatched with an empty code.
			FyberContext.Instance.dispatchStatusEventAsync("",
					FYBErrorEvents.SDK_NOT_STARTED.toString());
		}
		
	}

}
