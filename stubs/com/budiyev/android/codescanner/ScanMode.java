// Stand-in for the budiyev code-scanner (camera; no camera here): SINGLE stops the preview after
// one decoded code, CONTINUOUS keeps it running.
package com.budiyev.android.codescanner;

public enum ScanMode {
    SINGLE,
    /**
     * The library also has PREVIEW, which is missing here.
     */
    CONTINUOUS
}
