// Stand-in for the budiyev code-scanner view (camera preview; no camera here): an empty frame the
// CodeScanner is attached to.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    /**
     * Custom attributes are ignored, and nothing is drawn.
     */
    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
