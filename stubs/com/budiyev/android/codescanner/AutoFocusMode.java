// Stand-in for the budiyev code-scanner (camera; no camera here): auto focus modes.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    /**
     * Only SAFE; the library's enum also has CONTINUOUS.
     */
    SAFE
}
