// Stand-in for Facebook Keyframes 1.0 (vector animation renderer; the served 1.0 lacks calls the
// app makes): draws one solid shape, a filled circle of the image's colour, and keeps the play
// state: startAnimation() loops until stopAnimation(); playOnce() ends by itself after
// animation_frame_count / frame_rate seconds (main-looper Handler). Alpha set on it is ignored,
// as in the real renderer.
package com.facebook.keyframes;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.facebook.keyframes.model.KFImage;

public class KeyframesDrawable extends Drawable {

    private final KFImage image;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endOfPlay = this::stopAnimation;
    private boolean animating;

    KeyframesDrawable(KFImage image) {
        this.image = image;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(image.getColor());
    }

    public void startAnimation() {
        handler.removeCallbacks(endOfPlay);
        animating = true;
        invalidateSelf();
    }

    public void playOnce() {
        handler.removeCallbacks(endOfPlay);
        animating = true;
        handler.postDelayed(endOfPlay, 1000L * image.getFrameCount() / image.getFrameRate());
        invalidateSelf();
    }

    public void stopAnimation() {
        handler.removeCallbacks(endOfPlay);
        animating = false;
        invalidateSelf();
    }

    public boolean isAnimating() {
        return animating;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(),
                Math.min(bounds.width(), bounds.height()) / 2f, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.round(image.getCanvasSize()[0]);
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(image.getCanvasSize()[1]);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
