// Stand-in for Facebook Keyframes 1.0 (vector animation renderer; the served 1.0 lacks calls the
// app makes): builds the plain KeyframesDrawable; the frame rate cap, experimental features and
// bitmaps change nothing for it.
package com.facebook.keyframes;

import com.facebook.keyframes.model.KFImage;

public class KeyframesDrawableBuilder {

    private KFImage image;

    public KeyframesDrawableBuilder withImage(KFImage image) {
        this.image = image;
        return this;
    }

    public KeyframesDrawableBuilder withMaxFrameRate(int maxFrameRate) {
        return this;
    }

    public KeyframesDrawableBuilder withExperimentalFeatures() {
        return this;
    }

    public KeyframesDrawableBuilder withBitmaps() {
        return this;
    }

    public KeyframesDrawable build() {
        if (image == null) throw new IllegalStateException("withImage() was not called");
        return new KeyframesDrawable(image);
    }
}
