// Stand-in for the Matomo SDK (analytics server, not available here): builds a recording Tracker
// and registers it with the Matomo instance.
package org.matomo.sdk;

public class TrackerBuilder {

    private final String apiUrl;
    private final int siteId;

    private TrackerBuilder(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId);
    }

    public Tracker build(Matomo matomo) {
        Tracker tracker = new Tracker(apiUrl, siteId);
        matomo.add(tracker);
        return tracker;
    }
}
