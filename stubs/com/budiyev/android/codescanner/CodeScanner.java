// Stand-in for the budiyev code-scanner (a camera is behind it; there is none here): keeps the
// settings and the preview state; a decoded frame is delivered by calling decode(text) (or a camera
// error by fail(e)), from a test or by hand, while the preview runs.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Collections;
import java.util.List;

public class CodeScanner {

    public static final int CAMERA_BACK = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats = Collections.singletonList(BarcodeFormat.QR_CODE);
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private boolean previewActive;

    /**
     * Both arguments are ignored, whereas the library's constructor attaches the scanner to the
     * view.
     */
    public CodeScanner(Context context, CodeScannerView view) {
    }

    public int getCamera() { return camera; }
    public void setCamera(int camera) { this.camera = camera; }

    public List<BarcodeFormat> getFormats() { return formats; }
    public void setFormats(List<BarcodeFormat> formats) { this.formats = formats; }

    public AutoFocusMode getAutoFocusMode() { return autoFocusMode; }
    public void setAutoFocusMode(AutoFocusMode mode) { this.autoFocusMode = mode; }

    public ScanMode getScanMode() { return scanMode; }
    public void setScanMode(ScanMode mode) { this.scanMode = mode; }

    public boolean isAutoFocusEnabled() { return autoFocusEnabled; }
    public void setAutoFocusEnabled(boolean enabled) { this.autoFocusEnabled = enabled; }

    public boolean isFlashEnabled() { return flashEnabled; }
    public void setFlashEnabled(boolean enabled) { this.flashEnabled = enabled; }

    public DecodeCallback getDecodeCallback() { return decodeCallback; }
    public void setDecodeCallback(DecodeCallback callback) { this.decodeCallback = callback; }

    public ErrorCallback getErrorCallback() { return errorCallback; }
    public void setErrorCallback(ErrorCallback callback) { this.errorCallback = callback; }

    /**
     * Only sets the flag; unlike the library, it opens no camera and needs no camera permission.
     */
    public void startPreview() {
        previewActive = true;
    }

    public void releaseResources() {
        previewActive = false;
    }

    public boolean isPreviewActive() {
        return previewActive;
    }

    /**
     * Delivers a decoded frame with the given text (format: the first of formats) to the decode
     * callback on the main thread. Like the camera, it only decodes while the preview runs, and in
     * ScanMode.SINGLE the preview stops after one code. Returns false when nothing was delivered.
     */
    public boolean decode(String text) {
        DecodeCallback callback = decodeCallback;
        if (!previewActive || callback == null) return false;
        if (scanMode == ScanMode.SINGLE) previewActive = false;
        BarcodeFormat format = formats.isEmpty() ? BarcodeFormat.QR_CODE : formats.get(0);
        // The Result has no raw bytes or result points, which a real decode fills in.
        Result result = new Result(text, null, null, format);
        onMain(() -> callback.onDecoded(result));
        return true;
    }

    /** Delivers a camera error to the error callback on the main thread and stops the preview. */
    public void fail(Exception error) {
        ErrorCallback callback = errorCallback;
        previewActive = false;
        if (callback != null) onMain(() -> callback.onError(error));
    }

    /**
     * The library calls back on its decoder thread; here, a call made on the main thread runs the
     * callback before decode() or fail() returns.
     */
    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run();
        else mainHandler.post(action);
    }
}
