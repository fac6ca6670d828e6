// Stand-in for Fabric (crash reporting service, not available here): notes the kits it is given in
// the log (android.util.Log, tag "Fabric").
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {

    private static Fabric singleton;

    private Fabric() {
    }

    /** Starts Fabric once; later calls reuse the same instance and log their kits too. */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        // Only logs each kit; the real Fabric initializes the kits.
        for (Kit kit : kits) {
            Log.i("Fabric", "kit started: " + kit.getClass().getName());
        }
        return singleton;
    }
}
