/*
 * Starts Amazon Game Circle with only the achievements feature, and keeps the achievements client
 * it returns for the publish and show functions to use. Initialization finishes asynchronously:
 * call returns null at once, and the client is set only once the service reports that it is ready.
 */
package com.welnotia.ane.amazon.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesFeature;
import com.amazon.ags.api.AmazonGamesStatus;
import com.amazon.ags.api.achievements.AchievementsClient;

import java.util.EnumSet;

import static java.lang.String.format;

public class InitialiseGameCentreFunction implements FREFunction {
    private static String LOG_KEY = InitialiseGameCentreFunction.class.getName();

    /**
     * Null until onServiceReady runs, and it stays null if the service reports that it is not
     * ready.
     */
    private AchievementsClient achievementsClient;

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        Log.i(LOG_KEY, "Initializing: Amazon Game Circle...");

        AmazonGamesClient.initialize(context.getActivity(), new AmazonGamesCallback() {
            @Override
            public void onServiceNotReady(AmazonGamesStatus amazonGamesStatus) {
                // This is only logged, so achievementsClient stays null and every later
                // getAchievementsClient call throws.
                Log.e(LOG_KEY, format("Amazon game circle is unavailable. Amazon Game status is %s", amazonGamesStatus));
            }

            @Override
            public void onServiceReady(AmazonGamesClient amazonGamesClient) {
                achievementsClient = amazonGamesClient.getAchievementsClient();
                Log.i(LOG_KEY, "Amazon game circle ready to use");
            }
        }, EnumSet.of(AmazonGamesFeature.Achievements));

        return null;
    }

    /**
     * Must be called after Game Circle has been initialized
     */
    public AchievementsClient getAchievementsClient() {
        // Throws whenever onServiceReady has not run, either because initialization is still
        // pending or because the service never became ready.
        if (achievementsClient == null) {
            Log.e(LOG_KEY, "Amazon Game Circle called before it was initialized");
            throw new IllegalStateException("Amazon Game Circle cannot be called before it is initialized.");
        }

        return achievementsClient;
    }
}
