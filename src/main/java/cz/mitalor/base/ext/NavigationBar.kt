/*
 * Settings for the navigation bar: colour, light/dark background, layout-behind flag.
 */
package cz.mitalor.base.ext

import androidx.annotation.ColorInt

open class NavigationBar(val placeAboveWindow: Boolean, @ColorInt val color: Int, val darkBackground: Boolean)
