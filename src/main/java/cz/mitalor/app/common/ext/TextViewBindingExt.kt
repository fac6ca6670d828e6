/*
 * Binding adapter that replaces each literal backslash-n pair in a string with the system line
 * separator.
 */
package cz.mitalor.app.common.ext

import android.widget.TextView

import androidx.databinding.BindingAdapter

@BindingAdapter("textWithNewLines")
fun TextView.setTextWithNewLines(value: String?) {
    // A null value leaves the current text unchanged.
    value?.let {
        val lineSeparator = System.getProperty("line.separator")
        text = lineSeparator?.let { separator -> it.replace("\\n", separator, false) }
            ?: it
    }
}
