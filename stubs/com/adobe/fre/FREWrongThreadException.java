// Stand-in for the AIR runtime's exception of the same name (the AIR runtime is not served by any registry).
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
    public FREWrongThreadException(String message) {
        super(message);
    }
}
