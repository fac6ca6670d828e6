// Stand-in for the old support library's NotificationCompat (not served here): play-services 16 names these
// types in GoogleApiAvailability, which RxLocation's client loads; only the types are needed for it to load.
package android.support.v4.app;

public class NotificationCompat {
    public abstract static class Style {
    }

    /**
     * It has no bigText() or setBigContentTitle(), which the support library's BigTextStyle has.
     */
    public static class BigTextStyle extends Style {
    }
}
