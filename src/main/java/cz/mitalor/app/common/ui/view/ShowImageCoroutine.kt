/*
 * Final step of loading the animation: suspends until the decode result arrives, then installs it
 * as a drawable on the image view held by loadImage and starts it.
 */
package cz.mitalor.app.common.ui.view

import android.view.View
import com.facebook.keyframes.KeyframesDrawableBuilder
import com.facebook.keyframes.model.KFImage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import timber.log.Timber

/**
 * Waits for the decoded image, puts it on the image view as a looping Keyframes drawable and
 * starts it. Runs on the main thread. A failed decode (e.g. a missing asset) shows nothing.
 */
internal suspend fun showImage(loadImage: LoadImageCoroutine, decodedImage: Deferred<KFImage>) {
    val image = try {
        decodedImage.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.w(e)
        return
    }
    val drawable = KeyframesDrawableBuilder().withImage(image).build()
    loadImage.imageView.apply {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setImageDrawable(drawable)
    }
    drawable.startAnimation()
}
