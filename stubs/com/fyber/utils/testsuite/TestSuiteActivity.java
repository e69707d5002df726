// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
package com.fyber.utils.testsuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {
}
