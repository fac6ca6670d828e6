// Stand-in for the Matomo SDK (analytics server, not available here): instead of sending, it
// records every hit (Matomo parameter name -> value, e.g. url, action_name, e_c, e_a, e_n,
// dimension1, download) in a list readable through getTracked(), plus one log line per hit.
package org.matomo.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String apiUrl;
    private final int siteId;
    private final List<Map<String, String>> tracked = Collections.synchronizedList(new ArrayList<>());

    Tracker(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    /** Called by TrackHelper's with(Tracker): keeps the hit and logs it. */
    public void track(Map<String, String> hit) {
        // Takes a plain map; the real Tracker.track takes a TrackMe and dispatches it.
        tracked.add(Collections.unmodifiableMap(hit));
        Log.i("Matomo", "site " + siteId + " @ " + apiUrl + ": " + hit);
    }

    /** Every hit recorded so far, oldest first. */
    public List<Map<String, String>> getTracked() {
        synchronized (tracked) {
            return new ArrayList<>(tracked);
        }
    }
}
