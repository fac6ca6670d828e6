// Stand-in for Fabric/Crashlytics (crash reporting service, not available here): keeps what it is
// given in the log (android.util.Log, tag "Crashlytics").
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    public Crashlytics() {
    }

    /** Writes the message to the log at the given priority under "tag: msg". */
    public static void log(int priority, String tag, String msg) {
        Log.println(priority, TAG, tag + ": " + msg);
    }

    /** Writes the throwable with its stack trace to the log. */
    public static void logException(Throwable throwable) {
        // Only logged; Crashlytics also records it as a non-fatal.
        Log.e(TAG, "non-fatal exception", throwable);
    }

    public static class Builder {
        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
