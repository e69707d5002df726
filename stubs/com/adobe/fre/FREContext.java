// Stand-in for the AIR runtime's FREContext (the AIR runtime is not served by any registry).
// The host attaches the activity and reads the status events that the extension dispatched.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
    private Activity activity;
    private final List<String[]> events = new ArrayList<>();

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Records the event as {code, level}; the host hands it to the ActionScript side. */
    public void dispatchStatusEventAsync(String code, String level) {
        synchronized (events) {
            events.add(new String[]{code, level});
        }
    }

    /** Returns and forgets the events dispatched so far. */
    public List<String[]> takeEvents() {
        synchronized (events) {
            List<String[]> taken = new ArrayList<>(events);
            events.clear();
            return taken;
        }
    }
}
