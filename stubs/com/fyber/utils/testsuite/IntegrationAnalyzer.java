// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.utils.testsuite;

import android.app.Activity;
import android.content.Intent;

public class IntegrationAnalyzer {
    public static void showTestSuite(Activity activity) {
        activity.startActivity(new Intent(activity, TestSuiteActivity.class));
    }
}
