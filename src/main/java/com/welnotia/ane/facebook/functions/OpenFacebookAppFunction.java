/*
 * Bridges one AIR call to an Android view intent. call checks for a single argument, builds the
 * intent through getOpenFacebookIntent with the calling activity, then starts it. Failures are
 * only logged, and AIR always receives null.
 */
package com.welnotia.ane.facebook.functions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class OpenFacebookAppFunction implements FREFunction {

    private static String LOG_KEY = OpenFacebookAppFunction.class.getName();

    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {

        Log.d(LOG_KEY, "Opening FB Application");
        try {
            if (args.length != 1) {
                throw new IllegalArgumentException("Incorrect number of arguments for native call open FB app");
            }

            // A non-string argument, or no app able to handle the intent when it is started, ends
            // in the catch below.
            Intent fbIntent = getOpenFacebookIntent(freContext.getActivity(), args[0].getAsString());
            freContext.getActivity().startActivity(fbIntent);
        } catch (Exception e) {
            Log.e(LOG_KEY, "Error handling message received from AIR", e);
        }

        return null;
    }

    /**
     * Opens the given profile in the Facebook app if it is installed,
     * otherwise on the Facebook website.
     */
    public static Intent getOpenFacebookIntent(Context context, String page) {
        try {
            // getPackageInfo throws when the package is not installed, which sends control to the
            // web-page fallback. The returned info itself is unused.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/" + page));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + page));
        }
    }
}
