/*
 * Turns two ActionScript arrays into a banner request and passes it, with the context's activity,
 * to the shared provider wrapper. The first array holds one nested array per network banner size,
 * each parsed by DataConverter. The second array is converted into a string map of extras.
 */
package com.fyber.ane.functions.banner;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.fyber.ads.banners.NetworkBannerSize;
import com.fyber.ane.utils.DataConverter;
import com.fyber.ane.wrapper.FYBAirProviderWrapper;

import java.util.ArrayList;
import java.util.Map;

public class RequestBanner implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        ArrayList<NetworkBannerSize> bannerSizes;
        FREArray freBannerSizes = (FREArray) args[0];
        FREArray freExtras = (FREArray) args[1];

        Map<String, String> extras;

        try {
            bannerSizes = new ArrayList<NetworkBannerSize>();
            // Sizes are added in array order, so the list passed on keeps the order the
            // ActionScript side gave.
            for (long i = 0; i < freBannerSizes.getLength(); i++) {
                bannerSizes.add(DataConverter.parseBannerSize((FREArray) freBannerSizes.getObjectAt(i)));
            }

            extras = DataConverter.arrayToMap(freExtras);

            // If a conversion above throws one of the caught FRE exceptions, no request is made
            // and only the stack trace is printed; null is returned either way.
            FYBAirProviderWrapper.INSTANCE.requestBanner(context.getActivity(), bannerSizes, extras);
        } catch (FREInvalidObjectException | FREWrongThreadException | FRETypeMismatchException e) {
            e.printStackTrace();
        }

        return null;
    }
}
