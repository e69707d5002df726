/*
 * Optionally sets the banner position from a string argument, then shows the banner on the
 * context's activity through the shared provider wrapper.
 */
package com.fyber.ane.functions.banner;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.fyber.ane.wrapper.FYBAirProviderWrapper;

public class ShowBanner implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        try {

            // The position is set only when a non-null first argument exists. A failed string read
            // is printed, and the banner is still shown with whatever position the wrapper already
            // holds.
            if (args != null && args.length > 0 && args[0] != null) {
                FYBAirProviderWrapper.INSTANCE.withBannerPosition(args[0].getAsString());
            }

        } catch (FRETypeMismatchException | FREWrongThreadException | FREInvalidObjectException e) {
            e.printStackTrace();
        }

        FYBAirProviderWrapper.INSTANCE.showBanner(context.getActivity());

        return null;
    }
}
