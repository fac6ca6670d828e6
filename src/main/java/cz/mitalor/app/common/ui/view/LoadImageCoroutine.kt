/*
 * Holds an image name, a target view, a handler and a coroutine context. On load it starts the
 * decode task in that context, and a main-dispatcher coroutine hands the still-pending result to
 * showImage.
 */
package cz.mitalor.app.common.ui.view

import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class LoadImageCoroutine(
    val handler: LoadingAnimationView.LoadingAnimationHandler,
    val context: CoroutineContext,
    val imageName: String,
    val imageView: ImageView,
) {
    fun load() {
        // Decode in the given context, then hand the result over on the main thread
        val decodedImage = CoroutineScope(context).async { DecodeImageTask(this@LoadImageCoroutine).decode() }

        CoroutineScope(context).launch(Dispatchers.Main) {
            showImage(this@LoadImageCoroutine, decodedImage)
        }
    }
}
