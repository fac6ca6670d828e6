/*
 * Shows the string resource as the layout's error text, and clears the error when the id is null
 * or 0.
 */
@file:JvmName("TextInputLayoutBindingAdapterKt")

package cz.mitalor.base.ui.databinding

import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputLayout

@BindingAdapter("app:errorTextResId")
fun TextInputLayout.setErrorMessage(@StringRes errorMessageResId: Int?) {
    error = if (errorMessageResId != null && errorMessageResId != 0)
        context.getString(errorMessageResId)
    else
        null
}
