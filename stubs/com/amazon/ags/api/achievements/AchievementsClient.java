// Stand-in for Amazon GameCircle (a sign-in and games service, not rebuilt): just what the extension calls.
package com.amazon.ags.api.achievements;

import android.app.Activity;
import android.content.Intent;

import com.amazon.ags.api.AGResponseHandle;

public class AchievementsClient {
    private final Activity activity;

    public AchievementsClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers at once, where GameCircle asks its servers; only null or empty ids fail.
     */
    public AGResponseHandle<UpdateProgressResponse> updateProgress(String achievementId, float percentComplete) {
        if (achievementId == null || achievementId.isEmpty()) {
            return new AGResponseHandle<>(new UpdateProgressResponse("DATA_VALIDATION_ERROR"));
        }
        return new AGResponseHandle<>(new UpdateProgressResponse(null));
    }

    public void showAchievementsOverlay() {
        activity.startActivity(new Intent(activity, AchievementsOverlayActivity.class));
    }
}
