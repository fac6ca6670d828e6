// Stand-in for Facebook Keyframes 1.0 (vector animation renderer; the served 1.0 lacks calls the
// app makes): the few facts of a Keyframes image the plain drawable needs.
package com.facebook.keyframes.model;

public class KFImage {

    private final int frameRate;
    private final int frameCount;
    private final float[] canvasSize;
    private final int color;

    public KFImage(int frameRate, int frameCount, float[] canvasSize, int color) {
        this.frameRate = frameRate;
        this.frameCount = frameCount;
        this.canvasSize = canvasSize;
        this.color = color;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getFrameCount() {
        return frameCount;
    }

    /** [width, height] of the image's canvas. */
    public float[] getCanvasSize() {
        return canvasSize;
    }

    /** The colour of the image's first filled (or else stroked) feature, ARGB. */
    public int getColor() {
        return color;
    }
}
