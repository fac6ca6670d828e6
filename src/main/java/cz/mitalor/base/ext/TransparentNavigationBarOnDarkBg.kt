package cz.mitalor.base.ext

import android.graphics.Color

/**
 * Navigation bar preset: transparent, drawn over content, light icons on dark background.
 */
object TransparentNavigationBarOnDarkBg : NavigationBar(
    placeAboveWindow = true,
    color = Color.TRANSPARENT,
    darkBackground = true
)
