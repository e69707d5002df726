/*
 * Sits between AIR and FYBAirOfferWallActivity: it starts the offer wall for a result, forwarding
 * its own intent extras. It then turns the result code into an offer wall success or failure
 * status event for AIR, releases the wrapper's activity reference and closes itself.
 */
package com.fyber.ane.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fyber.ane.FyberContext;
import com.fyber.ane.enums.FYBFormats;
import com.fyber.ane.enums.FYBStatusEvents;
import com.fyber.utils.FyberLogger;

public class FYBAirOfferWallProxy extends Activity {

    public static final String TAG = "FYBAirOfferWallProxy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated proxy keeps waiting for the offer wall that it already opened.
        if (savedInstanceState == null) {
            final Intent intent = new Intent(this, FYBAirOfferWallActivity.class);
            intent.putExtras(getIntent());
            // The OFFER_WALL integer doubles as the request code that onActivityResult checks.
            startActivityForResult(intent, FYBFormats.OFFER_WALL.getIntegerValue());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FYBFormats.OFFER_WALL.getIntegerValue()) {

            // Backing out of the wall counts as success, not failure.
            if (resultCode == Activity.RESULT_CANCELED) {
                FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.OFFER_WALL.toString(), FYBStatusEvents.OFW_SUCCESS.toString());
                FyberLogger.i(TAG, "Offer Wall closed with back button.");
            } else {
                // result codes at or below -20 are offer wall errors
                if (resultCode > -20) {
                    FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.OFFER_WALL.toString(), FYBStatusEvents.OFW_SUCCESS.toString());
                    FyberLogger.i(TAG, "Offer Wall completed with success.");
                } else {
                    FyberContext.Instance.dispatchStatusEventAsync(FYBFormats.OFFER_WALL.toString(), FYBStatusEvents.OFW_FAILURE.toString());
                    FyberLogger.i(TAG, "Offer Wall completed with an error.");
                }
            }

            FyberLogger.d(TAG, "Result code : " + resultCode);

            //release Offer Wall Activity context from AIR SDK
            FYBAirProviderWrapper.INSTANCE.purgeWrapperActivity();

        }
        // Runs for any request code, so the proxy closes as soon as any child activity returns a
        // result.
        finish();
    }
}
