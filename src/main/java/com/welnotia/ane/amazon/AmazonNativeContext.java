/*
 * Decides once, at construction and from the device manufacturer, whether Amazon Game Circle
 * functions are offered, and registers them by name in an AIR function map. All three functions
 * share one InitialiseGameCentreFunction, so publish and show use the client that it obtains.
 */
package com.welnotia.ane.amazon;

import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREFunction;
import com.welnotia.ane.amazon.functions.InitialiseGameCentreFunction;
import com.welnotia.ane.amazon.functions.PublishAchievementFunction;
import com.welnotia.ane.amazon.functions.ShowAchievementsFunction;

import java.util.HashMap;

public class AmazonNativeContext {
    private static String TAG = AmazonNativeContext.class.getName();

    /**
     * The constant names serve as the keys AIR calls, so renaming a constant changes the function
     * name AIR must use.
     */
    enum AmazonFunction {
        initialiseGameCentre,
        publishAchievement,
        showAchievements,
    }

    public final InitialiseGameCentreFunction gameCentreInitializer;

    public AmazonNativeContext() {
        // This is an exact, case-sensitive match on "Amazon"; on any other device
        // gameCentreInitializer stays null.
        if (Build.MANUFACTURER != null && Build.MANUFACTURER.equals("Amazon")) {
            Log.d(TAG, "Initializing Amazon Game Circle");
            this.gameCentreInitializer = new InitialiseGameCentreFunction();
        } else {
            Log.d(TAG, "Ignoring Amazon Game Circle");
            this.gameCentreInitializer = null;
        }

        Log.d(TAG, "Initialized Amazon Native Context");
    }

    public void attachFunctions(HashMap<String, FREFunction> functions) {
        // On non-Amazon devices no entries are added, and the map is left untouched.
        if (gameCentreInitializer != null) {
            Log.d(TAG, "Attaching functions for Amazon Game Circle...");
            functions.put(AmazonFunction.initialiseGameCentre.name(), this.gameCentreInitializer);
            functions.put(AmazonFunction.publishAchievement.name(), new PublishAchievementFunction(gameCentreInitializer));
            functions.put(AmazonFunction.showAchievements.name(), new ShowAchievementsFunction(gameCentreInitializer));
        }
    }
}
