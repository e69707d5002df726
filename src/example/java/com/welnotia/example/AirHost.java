/*
 * Runs the app and one of its native extensions under Robolectric, with test methods standing in
 * for the device and for the AIR runtime. Before each test a fixed ANDROID_ID is written so that
 * any code reading the device id gets the same value on every run. app() sets up MyActivity, runs
 * the main looper's pending work and prints what the screen and application hold. air() loads the
 * extension by reflection and replays a call file through its context. For each call it converts
 * JSON arguments with toFREObject, idles the looper, starts any requested activities with
 * startActivities, then drains and prints the context's events.
 */
package com.welnotia.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.welnotia.client.android.MyActivity;
import com.welnotia.client.android.R;
import com.welnotia.client.android.WelnotiaApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

import static org.robolectric.Shadows.shadowOf;

/**
 * The starts, with Robolectric as the Android host. Not part of the default test run.
 * <ul>
 * <li>The app: {@code mvn -q test -Dtest=AirHost#app} starts MyActivity and prints its screen.</li>
 * <li>The AIR runtime's part: {@code mvn -q test -Dtest=AirHost#air -Dextension=<FREExtension class>
 * -Dcalls=<file>} loads the extension on an activity of the app, then for each line of the file
 * ({@code functionName [JSON arguments]}) calls that function and prints its result and every
 * status event dispatched.</li>
 * </ul>
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {

    @Before
    public void giveTheDeviceAnId() {
        // A fixed value is written before each test, so Settings.Secure.getString for ANDROID_ID,
        // as in DeviceService.getDeviceId, returns the same id on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f2b8c41d7e09a36");
    }

    @Test
    public void app() {
        final MyActivity activity = Robolectric.setupActivity(MyActivity.class);
        // Idling runs the tasks posted to the main looper during startup, so the views printed
        // below already show their results.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(((TextView) activity.findViewById(R.id.deviceIdText)).getText());
        System.out.println(((TextView) activity.findViewById(R.id.textField)).getText());
        final WelnotiaApplication application = (WelnotiaApplication) activity.getApplication();
        System.out.println(application.getWelnotiaConfiguration());
        System.out.println(application.getPlayerSession());
    }

    @Test
    public void air() throws Exception {
        final Activity activity = Robolectric.setupActivity(MyActivity.class);
        // The class name comes from -Dextension and is instantiated through its no-argument
        // constructor.
        final FREExtension extension = (FREExtension) Class.forName(System.getProperty("extension"))
                .getDeclaredConstructor().newInstance();
        extension.initialize();
        final FREContext context = extension.createContext("");
        // The activity is set before any function runs, so functions that show views or start
        // activities have one to use.
        context.setActivity(activity);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.trim().isEmpty()) {
                continue;
            }
            // Splits into at most two parts, the function name and the rest of the line; for
            // example "requestVirtualCurrency [false, \"gold\"]" gives the name
            // requestVirtualCurrency and the text [false, "gold"], while a bare name gives an
            // empty argument list.
            final String[] call = line.trim().split("\\s+", 2);
            // The rest of the line must parse as a JSON array; otherwise JSONArray throws and the
            // run stops at that line.
            final JSONArray arguments = call.length > 1 ? new JSONArray(call[1]) : new JSONArray();
            final FREObject[] args = new FREObject[arguments.length()];
            for (int i = 0; i < args.length; i++) {
                args[i] = toFREObject(arguments.get(i));
            }
            final FREFunction function = context.getFunctions().get(call[0]);
            System.out.println("> " + line.trim());
            // An unknown name is reported and the loop moves to the next line, so one bad line
            // does not end the run.
            if (function == null) {
                System.out.println("< no such function");
                continue;
            }
            final FREObject result = function.call(context, args);
            // Idling after the call lets work the function posted to the main looper run before
            // its result and events are printed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("< " + result);
            // Activities requested by the call are started before its events are read, so events
            // dispatched while they start are printed with this call.
            startActivities(activity);
            // Each event is a pair of strings, code first and level second.
            for (String[] event : context.takeEvents()) {
                System.out.println("event: code=" + event[0] + " level=" + event[1]);
            }
        }
        // The context is disposed before the extension that created it.
        context.dispose();
        extension.dispose();
    }

    /** Does the Android system's part: starts each activity that was asked for, and those that it asks for. */
    private static void startActivities(final Activity activity) {
        Intent intent;
        // getNextStartedActivity removes each intent it returns, so the loop ends once every
        // requested start has been handled.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("activity started: " + intent);
            // An intent without a component names no class to build, so it is only printed.
            if (intent.getComponent() == null) {
                continue;
            }
            try {
                // Builds the named activity with the same intent and runs its setup, then recurses
                // to start whatever that activity requested in turn.
                startActivities(Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
            } catch (ClassNotFoundException e) {
                System.out.println("no such activity");
            }
        }
    }

    /**
     * Maps one parsed JSON value to an FREObject, recursing into arrays and objects.
     */
    private static FREObject toFREObject(final Object value) throws Exception {
        if (value instanceof String) {
            return FREObject.newObject((String) value);
        } else if (value instanceof Boolean) {
            return FREObject.newObject((Boolean) value);
        } else if (value instanceof Integer) {
            return FREObject.newObject((Integer) value);
        } else if (value instanceof Number) {
            return FREObject.newObject(((Number) value).doubleValue());
        } else if (value instanceof JSONArray) {
            final JSONArray array = (JSONArray) value;
            // The FREArray gets the JSON array's length and each element is converted recursively,
            // so [1, [2]] becomes an array whose second element is itself an array.
            final FREArray freArray = FREArray.newArray(array.length());
            for (int i = 0; i < array.length(); i++) {
                freArray.setObjectAt(i, toFREObject(array.get(i)));
            }
            return freArray;
        } else if (value instanceof JSONObject) {
            final JSONObject object = (JSONObject) value;
            // A plain "Object" gets one property per JSON key, each value converted recursively.
            final FREObject freObject = new FREObject("Object", null);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                final String key = keys.next();
                freObject.setProperty(key, toFREObject(object.get(key)));
            }
            return freObject;
        }
        // Any other value, such as JSONObject.NULL, becomes a null argument.
        return null;
    }
}
