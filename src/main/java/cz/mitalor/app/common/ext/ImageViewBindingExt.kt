/*
 * Binding adapter for android:src that takes a storage reference: null clears the image with
 * resource 0, otherwise Glide loads the image.
 */
package cz.mitalor.app.common.ext

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.google.firebase.storage.StorageReference

@BindingAdapter("android:src")
fun ImageView.setImageFromStorage(storageReference: StorageReference?) {
    if (storageReference == null) {
        setImageResource(0)
    } else {
        loadImageFromFirebaseStorage(storageReference)
    }
}
