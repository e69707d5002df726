/*
 * Entry point the AIR runtime loads; it keeps no state, ignores the extension ID, and builds a new
 * FyberContext for each context request.
 */
package com.fyber.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The AIR extension main class
 *
 */
public class FyberExtension implements FREExtension {

    private static final String TAG = "FYB.FyberExtension";

    public void initialize() {}

    public FREContext createContext(String extId) {
        return new FyberContext();
    }

    public void dispose() {}
}
