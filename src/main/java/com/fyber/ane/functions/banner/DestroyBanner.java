/*
 * Forwards an ActionScript call to the shared provider wrapper singleton to destroy the banner,
 * ignoring context and arguments and returning null.
 */
package com.fyber.ane.functions.banner;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.fyber.ane.wrapper.FYBAirProviderWrapper;

public class DestroyBanner implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        FYBAirProviderWrapper.INSTANCE.destroyBanner();

        return null;
    }
}
