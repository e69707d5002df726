// Stand-in for the AIR runtime's FREExtension (the AIR runtime is not served by any registry).
package com.adobe.fre;

public interface FREExtension {
    void initialize();

    FREContext createContext(String extensionId);

    void dispose();
}
