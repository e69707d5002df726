// Stand-in for the AIR runtime's FREArray (the AIR runtime is not served by any registry).
package com.adobe.fre;

import java.util.ArrayList;
import java.util.List;

public class FREArray extends FREObject {
    private final List<FREObject> elements = new ArrayList<>();

    private FREArray(int length) {
        super(null, "Array");
        for (int i = 0; i < length; i++) {
            elements.add(null);
        }
    }

    /**
     * Never checks the thread, unlike AIR, which throws FREWrongThreadException.
     */
    public static FREArray newArray(int numElements) throws FREASErrorException, FREWrongThreadException {
        return new FREArray(numElements);
    }

    public long getLength() throws FREInvalidObjectException, FREWrongThreadException {
        return elements.size();
    }

    public FREObject getObjectAt(long index) throws FREInvalidObjectException, FREWrongThreadException {
        return elements.get((int) index);
    }

    public void setObjectAt(long index, FREObject element) throws FREInvalidObjectException,
            FRETypeMismatchException, FREWrongThreadException {
        while (elements.size() <= index) {
            elements.add(null);
        }
        elements.set((int) index, element);
    }

    @Override
    public String toString() {
        return elements.toString();
    }
}
