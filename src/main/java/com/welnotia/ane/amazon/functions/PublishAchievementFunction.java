/*
 * Marks one achievement as complete in Amazon Game Circle when AIR calls with an achievement ID.
 * It borrows the achievements client from the shared InitialiseGameCentreFunction, so it works
 * only after that initialization has succeeded. Every failure, including not initialized, a wrong
 * argument count or an unreadable argument, is logged and swallowed, and AIR always gets null
 * back.
 */
package com.welnotia.ane.amazon.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.amazon.ags.api.AGResponseCallback;
import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.achievements.UpdateProgressResponse;

import static java.lang.String.format;

public class PublishAchievementFunction implements FREFunction {
    private static String LOG_KEY = PublishAchievementFunction.class.getName();

    private final InitialiseGameCentreFunction gameCentreFunction;

    public PublishAchievementFunction(InitialiseGameCentreFunction gameCentreFunction) {
        this.gameCentreFunction = gameCentreFunction;
    }

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        Log.i(LOG_KEY, "Publishing achievement");
        try {
            AchievementsClient achievementsClient = gameCentreFunction.getAchievementsClient();
            if (achievementsClient == null) {
                throw new IllegalStateException("Expected Game Circle to be initialized.");
            }
            // Exactly one argument, the achievement ID string, is accepted; with zero or two
            // arguments nothing is published and only a log line appears.
            if (args.length != 1) {
                throw new IllegalArgumentException("Incorrect number of arguments for native call to publish achievement");
            }
            final String achievementId = args[0].getAsString();
            Log.i(LOG_KEY, format("Publishing %s achievement", achievementId));

            // A progress of 100 completes the achievement in a single step. The outcome arrives
            // later in the callback, after call has already returned.
            achievementsClient.updateProgress(achievementId, 100f)
                    .setCallback(new AGResponseCallback<UpdateProgressResponse>() {
                @Override
                public void onComplete(UpdateProgressResponse updateProgressResponse) {
                    // Errors here are only logged, and AIR is never told whether the publish
                    // succeeded.
                    if (updateProgressResponse.isError()) {
                        Log.e(LOG_KEY, format("Cannot publish achievement. Error is: %s", updateProgressResponse.getError()));
                    } else {
                        Log.i(LOG_KEY, "Achievement published");
                    }
                }
            });
        } catch (Exception e) {
            Log.e(LOG_KEY, "Error handling message received from AIR", e);
        }

        return null;
    }
}
