// Stand-in for the Matomo SDK (analytics server, not available here): one instance per
// application context; it keeps the trackers built on it (getTrackers()), each of which records
// what the app tracks (see Tracker).
package org.matomo.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Matomo {

    private static Matomo instance;

    private final Context context;
    private final List<Tracker> trackers = new ArrayList<>();

    private Matomo(Context context) {
        this.context = context;
    }

    public static synchronized Matomo getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new application context replaces the instance; the real Matomo.getInstance keeps its
        // first one.
        if (instance == null || instance.context != appContext) {
            instance = new Matomo(appContext);
        }
        return instance;
    }

    synchronized void add(Tracker tracker) {
        trackers.add(tracker);
    }

    /** The trackers built on this instance, oldest first. */
    public synchronized List<Tracker> getTrackers() {
        return new ArrayList<>(trackers);
    }
}
