// Stand-in for the AIR runtime's FREObject (the AIR runtime is not served by any registry).
// It holds a primitive value or, for objects made with a class name, named properties.
// callMethod runs what the ActionScript side supplies: subclass and override it.
package com.adobe.fre;

import java.util.HashMap;
import java.util.Map;

public class FREObject {
    private final Object value;
    private final String className;
    private final Map<String, FREObject> properties = new HashMap<>();

    FREObject(Object value, String className) {
        this.value = value;
        this.className = className;
    }

    /**
     * The constructor arguments are ignored and the object holds no value, whereas the AIR runtime
     * passes them to the constructor of the named ActionScript class.
     */
    public FREObject(String className, FREObject[] constructorArgs) throws FRETypeMismatchException,
            FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREWrongThreadException {
        this(null, className);
    }

    /**
     * No method of this stub checks the calling thread, whereas the AIR runtime throws
     * FREWrongThreadException when an FREObject is used outside the thread of the native call.
     */
    public static FREObject newObject(String value) throws FREWrongThreadException {
        return new FREObject(value, "String");
    }

    public static FREObject newObject(int value) throws FREWrongThreadException {
        return new FREObject(value, "int");
    }

    public static FREObject newObject(double value) throws FREWrongThreadException {
        return new FREObject(value, "Number");
    }

    public static FREObject newObject(boolean value) throws FREWrongThreadException {
        return new FREObject(value, "Boolean");
    }

    public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return as(String.class);
    }

    public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return as(Integer.class);
    }

    public double getAsDouble() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return value instanceof Integer ? (Integer) value : as(Double.class);
    }

    public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return as(Boolean.class);
    }

    private <T> T as(Class<T> type) throws FRETypeMismatchException {
        if (!type.isInstance(value)) {
            throw new FRETypeMismatchException((value == null ? "null" : className) + " is not a " + type.getSimpleName());
        }
        return type.cast(value);
    }

    public FREObject getProperty(String name) throws FRETypeMismatchException, FREInvalidObjectException,
            FREASErrorException, FRENoSuchNameException, FREWrongThreadException {
        return properties.get(name);
    }

    public void setProperty(String name, FREObject propertyValue) throws FRETypeMismatchException,
            FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREReadOnlyException,
            FREWrongThreadException {
        properties.put(name, propertyValue);
    }

    public FREObject callMethod(String methodName, FREObject[] methodArgs) throws FRETypeMismatchException,
            FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREWrongThreadException {
        throw new FRENoSuchNameException(className + " has no method " + methodName);
    }

    @Override
    public String toString() {
        return properties.isEmpty() ? String.valueOf(value) : className + properties;
    }
}
