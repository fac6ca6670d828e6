// Stand-in for the Matomo SDK (analytics server, not available here): builds the hits the app
// tracks (download, screen, event) and hands them to a recording Tracker in with(Tracker).
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackHelper {

    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Download download() {
        return new Download();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    /** A hit under construction; with(Tracker) sends (here: records) it. */
    public abstract static class BaseEvent {
        final Map<String, String> hit = new LinkedHashMap<>();

        public void with(Tracker tracker) {
            tracker.track(new LinkedHashMap<>(hit));
        }
    }

    public static class Download extends BaseEvent {
        Download() {
            // A fixed value in this stub; the real Download hit is built from the app's package
            // and version.
            hit.put("download", "install");
        }
    }

    public static class Screen extends BaseEvent {
        Screen(String path) {
            hit.put("url", path);
        }

        public Screen title(String title) {
            hit.put("action_name", title);
            return this;
        }

        public Screen dimension(int id, String value) {
            hit.put("dimension" + id, value);
            return this;
        }
    }

    public static class EventBuilder extends BaseEvent {
        EventBuilder(String category, String action) {
            hit.put("e_c", category);
            hit.put("e_a", action);
        }

        public EventBuilder name(String name) {
            if (name != null) hit.put("e_n", name);
            return this;
        }
    }
}
