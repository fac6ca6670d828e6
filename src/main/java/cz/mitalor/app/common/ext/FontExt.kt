/*
 * Applies bundled asset fonts to a text view, loading the font file from assets again on every
 * call.
 */
package cz.mitalor.app.common.ext

import android.graphics.Typeface
import android.widget.TextView

fun TextView.setBoldFont() {
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/SpaceMono-Bold.ttf"), Typeface.BOLD)
}

fun TextView.setRegularFont() {
    setTypeface(Typeface.createFromAsset(context.assets, "fonts/SpaceMono-Regular.ttf"), Typeface.NORMAL)
}
