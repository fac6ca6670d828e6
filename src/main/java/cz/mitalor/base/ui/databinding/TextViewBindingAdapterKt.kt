/*
 * Provides data binding adapters that set TextView text from HTML, a nullable Int or a string
 * resource, plus a helper that turns HTML into Spanned.
 */
@file:JvmName("TextViewBindingAdapterKt")

package cz.mitalor.base.ui.databinding

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.databinding.BindingAdapter

/** @receiver A string containing HTML. */
fun String.toSpanned(): Spanned {
    // On API 24 and up, FROM_HTML_MODE_LEGACY keeps the behaviour of the older single-argument
    // fromHtml.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

@BindingAdapter("htmlText")
fun TextView.setHtmlText(value: String) {
    val htmlText = value.replace("\\", "")
    // Auto-linking is turned off and LinkMovementMethod is set so that links coming from HTML
    // anchors can be tapped.
    autoLinkMask = 0
    movementMethod = LinkMovementMethod.getInstance()

    text = htmlText.toSpanned()
}

@BindingAdapter("intText")
fun TextView.setIntegerText(value: Int?) {
    if (value != null) {
        text = value.toString()
    } else {
        text = ""
    }
}

@BindingAdapter("textStringRes")
fun TextView.setTextResource(resourceId: Int) {
    if (resourceId == 0) {
        text = ""
    } else {
        setText(resourceId)
    }
}
