/*
 * Loads the image at a storage reference into the view with Glide, using the view's context.
 */
package cz.mitalor.app.common.ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.firebase.storage.StorageReference

fun ImageView.loadImageFromFirebaseStorage(storageReference: StorageReference) {
    Glide.with(context)
        .load(storageReference)
        .into(this)
}
