package cz.mitalor.base.ext

import android.graphics.Color

/**
 * Navigation bar preset: transparent, drawn over content, dark icons on light background.
 */
object TransparentNavigationBarOnLightBg : NavigationBar(
    placeAboveWindow = true,
    color = Color.TRANSPARENT,
    darkBackground = false
)
