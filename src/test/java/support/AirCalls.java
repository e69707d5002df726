/*
 * Test helpers that play the AIR side of an extension: they turn Java values into FREObjects,
 * invoke registered functions by name and drain the status events a context dispatched. call and
 * object both build their arguments through of, so the same conversion rules hold for plain
 * arguments and for object properties.
 */
package support;

import android.os.Looper;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Calls an extension's functions as AIR does: by their registered names, with FREObject arguments. */
public final class AirCalls {

    private AirCalls() {
    }

    public static FREObject call(FREContext context, String name, Object... args) throws Exception {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            objects[i] = of(args[i]);
        }
        // A name missing from the function table gives null here and then a NullPointerException.
        // Idling the main looper afterwards lets work the function posted finish before the result
        // is returned.
        FREObject result = context.getFunctions().get(name).call(context, objects);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /** Strings, numbers, booleans, Object[] as arrays, FREObjects as they are. */
    public static FREObject of(Object value) throws Exception {
        if (value instanceof String) {
            return FREObject.newObject((String) value);
        } else if (value instanceof Integer) {
            return FREObject.newObject((Integer) value);
        } else if (value instanceof Boolean) {
            return FREObject.newObject((Boolean) value);
        } else if (value instanceof Object[]) {
            Object[] values = (Object[]) value;
            FREArray array = FREArray.newArray(values.length);
            for (int i = 0; i < values.length; i++) {
                array.setObjectAt(i, of(values[i]));
            }
            return array;
        }
        // Any other value is cast as it is: null passes through, but a Long, a Double or any other
        // non-FREObject throws ClassCastException.
        return (FREObject) value;
    }

    /**
     * Names and values alternate. Names must be Strings, and an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    public static FREObject object(Object... namesAndValues) throws Exception {
        FREObject object = new FREObject("Object", null);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.setProperty((String) namesAndValues[i], of(namesAndValues[i + 1]));
        }
        return object;
    }

    /** The status events dispatched since the last look, as "code/level". */
    public static List<String> events(FREContext context) {
        List<String> events = new ArrayList<>();
        // takeEvents clears the list, so a second events call returns only events dispatched after
        // the first.
        for (String[] event : context.takeEvents()) {
            events.add(event[0] + "/" + event[1]);
        }
        return events;
    }
}
