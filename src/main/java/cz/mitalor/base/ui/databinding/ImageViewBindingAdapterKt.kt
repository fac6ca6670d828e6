/*
 * Provides four android:src binding adapters for an ImageView, chosen by the type of the bound
 * value: Drawable, resource id, URI string or Uri.
 */
@file:JvmName("ImageViewBindingAdapterKt")

package cz.mitalor.base.ui.databinding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.databinding.BindingAdapter

@BindingAdapter("android:src")
fun ImageView.setImageDrawableBindingAdapter(drawable: Drawable) {
    setImageDrawable(drawable)
}

@BindingAdapter("android:src")
fun ImageView.setImageResourceBindingAdapter(resource: Int) {
    setImageResource(resource)
}

@BindingAdapter("android:src")
fun ImageView.setImageUri(imageUri: String?) {
    // A null string clears the image instead of being passed to Uri.parse.
    if (imageUri == null) {
        setImageURI(null)
    } else {
        setImageURI(Uri.parse(imageUri))
    }
}

@BindingAdapter("android:src")
fun ImageView.setImageUriDataBinding(imageUri: Uri) {
    setImageURI(imageUri)
}
