// Stand-in for the budiyev code-scanner (camera; no camera here): called when the camera fails.
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Exception error);
}
