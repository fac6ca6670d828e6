/*
 * Settings for the status bar: colour and whether its background is dark.
 */
package cz.mitalor.base.ext

import androidx.annotation.ColorInt

open class StatusBar(@ColorInt val color: Int, val darkBackground: Boolean)
