/*
 * Opens the named asset from the loading view's resources and deserializes it into a keyframes
 * image.
 */
package cz.mitalor.app.common.ui.view

import com.facebook.keyframes.deserializers.KFImageDeserializer

internal class DecodeImageTask(private val loadImage: LoadImageCoroutine) {

    fun decode() =
        KFImageDeserializer.deserialize(loadImage.handler.loadingView.resources.assets.open(loadImage.imageName))
}
