package cz.mitalor.base.ext

import android.graphics.Color

/**
 * Status bar preset: transparent colour with light icons on dark background.
 */
object TransparentStatusBarOnDarkBg : StatusBar(Color.TRANSPARENT, true)
