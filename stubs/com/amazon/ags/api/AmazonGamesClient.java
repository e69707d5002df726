// Stand-in for Amazon GameCircle (a sign-in and games service, not rebuilt): just what the extension calls.
// Initialising answers on the main looper, as the service does: ready when there is an activity
// and achievements are asked for.
package com.amazon.ags.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.amazon.ags.api.achievements.AchievementsClient;

import java.util.EnumSet;

public class AmazonGamesClient {
    private final AchievementsClient achievementsClient;

    private AmazonGamesClient(Activity activity) {
        achievementsClient = new AchievementsClient(activity);
    }

    public static void initialize(final Activity activity, final AmazonGamesCallback callback,
                                  final EnumSet<AmazonGamesFeature> features) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || !features.contains(AmazonGamesFeature.Achievements)) {
                    callback.onServiceNotReady(AmazonGamesStatus.CANNOT_INITIALIZE);
                } else {
                    callback.onServiceReady(new AmazonGamesClient(activity));
                }
            }
        });
    }

    public AchievementsClient getAchievementsClient() {
        return achievementsClient;
    }
}
