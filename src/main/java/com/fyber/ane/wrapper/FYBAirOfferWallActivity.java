package com.fyber.ane.wrapper;

import com.fyber.ads.ofw.OfferWallActivity;

/**
 * The offer wall that FYBAirOfferWallProxy starts for a result.
 */
public class FYBAirOfferWallActivity extends OfferWallActivity {
}
