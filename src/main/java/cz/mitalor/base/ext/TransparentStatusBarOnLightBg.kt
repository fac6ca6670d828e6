package cz.mitalor.base.ext

import android.graphics.Color

/**
 * Status bar preset: transparent colour with dark icons on light background.
 */
object TransparentStatusBarOnLightBg : StatusBar(Color.TRANSPARENT, false)
