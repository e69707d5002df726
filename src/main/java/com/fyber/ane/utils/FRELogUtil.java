package com.fyber.ane.utils;

import android.util.Log;

import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Class with helper methods for logging.
 */
public class FRELogUtil {

    /**
     * Logs the received arguments.
     *
     * @param args       arguments from a method call
     * @param methodName the name of the method
     * @param tag the TAG used by the logger
     */
    public static void logFREFunctionCall(FREObject[] args, String methodName, String tag) {
        // Each argument is tried as bool, double, int and string in turn; conversions that fail
        // are silently dropped from the line.
        String aux = "FREFunction call '" + methodName + "'(  ";

        // A null array would throw here, since args is iterated directly.
        for (FREObject arg : args) {
            try {
                aux += "bool: " + arg.getAsBool() + ", ";
            } catch (Exception ignored) {
            }
            try {
                aux += "double: " + arg.getAsDouble() + ", ";
            } catch (Exception ignored) {
            }
            try {
                aux += "int: " + arg.getAsInt() + ", ";
            } catch (Exception ignored) {
            }
            try {
                aux += "string: " + arg.getAsString() + ", ";
            } catch (Exception ignored) {
            }
            // For a null element every conversion above throws, so only this marker is added for
            // it.
            if (arg == null) {
                aux += "nullobj, ";
            }
        }
        // Removes the trailing ", " or, with no arguments, the two spaces after "(".
        Log.d(tag, aux.substring(0, aux.length() - 2) + ")");
    }

    /**
     * Logs the registered FREFunctions.
     *
     * @param map contains all the registered FREFUnction objects
     * @param tag the TAG used by the logger
     */
    public static void logRegisteredFREFunctions(Map<String, FREFunction> map, String tag) {
        String aux = "list of registered FREFunctions";
        Iterator<Map.Entry<String, FREFunction>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, FREFunction> entry = it.next();
            // Only function names are logged, not the function objects.
            aux += "\nfunction: " + entry.getKey();
        }
        Log.d(tag, aux + "\n=============================");
    }
}
