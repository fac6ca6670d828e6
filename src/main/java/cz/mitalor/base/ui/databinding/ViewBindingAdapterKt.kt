/*
 * Provides binding adapters for a View's background resource and visibility. In both visibility
 * adapters, a null or false value hides the view, as GONE or INVISIBLE.
 */
@file:JvmName("ViewBindingAdapterKt")

package cz.mitalor.base.ui.databinding

import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter("backgroundResId")
fun View.setImageResource(resourceId: Int) {
    setBackgroundResource(resourceId)
}

@BindingAdapter("visibleOrGone")
fun View.setVisibleOrGone(value: Boolean?) {
    visibility = if (value == true) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter("visibleOrInvisible")
fun View.setVisibleOrInvisible(value: Boolean?) {
    visibility = if (value == true) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}
