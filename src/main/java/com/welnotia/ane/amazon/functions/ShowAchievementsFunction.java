/*
 * Opens the Game Circle achievements overlay using the client from the shared initializer.
 */
package com.welnotia.ane.amazon.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ShowAchievementsFunction implements FREFunction {

    private static String LOG_KEY = ShowAchievementsFunction.class.getName();

    private final InitialiseGameCentreFunction gameCentreFunction;

    public ShowAchievementsFunction(InitialiseGameCentreFunction gameCentreFunction) {
        this.gameCentreFunction = gameCentreFunction;
    }

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        Log.i(LOG_KEY, "Opening Game Centre achievement");
        try {
            // If initialization has not completed, getAchievementsClient throws
            // IllegalStateException, which is logged here; AIR still gets null.
            gameCentreFunction.getAchievementsClient().showAchievementsOverlay();
        } catch (Exception e) {
            Log.e(LOG_KEY, "Failed to open Game Centre Achievements overlay", e);
        }

        return null;
    }
}
