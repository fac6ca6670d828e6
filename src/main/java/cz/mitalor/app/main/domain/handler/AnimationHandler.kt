/*
 * Loads a Keyframes vector animation from a stream and plays it in an ImageView. prepare
 * deserializes the stream and builds the drawable on a computation thread. It then installs the
 * drawable on the main thread, hidden at alpha 0, and sets the prepared flag. stop acts only once
 * that flag is set, while startAnimation and playOnce first prepare when needed and then run their
 * action.
 */
package cz.mitalor.app.main.domain.handler

import android.view.View
import android.widget.ImageView
import com.facebook.keyframes.KeyframesDrawable
import com.facebook.keyframes.KeyframesDrawableBuilder
import com.facebook.keyframes.deserializers.KFImageDeserializer
import com.facebook.keyframes.model.KFImage
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.InputStream
import timber.log.Timber

class AnimationHandler(inputStream: InputStream, private val imageView: ImageView) {

    /**
     * Lazy, so the stream is first read inside the callable on the computation thread rather than
     * in the constructor; later builds reuse the parsed image.
     */
    private val kfImage: KFImage by lazy {
        KFImageDeserializer.deserialize(inputStream)
    }

    /**
     * Assigned only in the success handler of prepare, so reading it before prepared is true would
     * throw; stop checks the flag for this reason.
     */
    private lateinit var kfDrawable: KeyframesDrawable

    private var prepared = false

    fun prepare(callback: ((Boolean) -> Unit)?) {
        if (prepared.not()) {
            Single.fromCallable {
                KeyframesDrawableBuilder().withImage(kfImage)
                    .withMaxFrameRate(60)
                    .withExperimentalFeatures()
                    .withBitmaps()
                    .build()
            }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        kfDrawable = it
                        imageView.apply {
                            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                            setImageDrawable(it)
                            // Alpha 0 leaves the drawable invisible; nothing in this class raises
                            // it again.
                            setImageAlpha(0)
                        }
                        // Set only after the drawable is in the view, on the main thread, so the
                        // other methods never see the flag without a drawable.
                        prepared = true
                        callback?.invoke(true)
                    },
                    {
                        Timber.e(it)
                        // On a failed build the flag stays false, so the next call tries the whole
                        // build again.
                        callback?.invoke(false)
                    }
                )
        } else {
            // Already prepared: the callback runs at once, on the caller's thread, with true.
            callback?.invoke(true)
        }
    }

    fun stop() {
        if (prepared) {
            kfDrawable.stopAnimation()
        }
    }

    fun startAnimation(onFinished : (() -> Unit)?) {
        whenPrepared {
            kfDrawable.startAnimation()
            // onFinished runs right after the animation is started, not when it ends.
            onFinished?.invoke()
        }
    }

    fun playOnce(onFinished: (() -> Unit)?){
        whenPrepared {
            kfDrawable.playOnce()
            onFinished?.invoke()
        }
    }

    /**
     * Builds the drawable first when needed, then runs the action from the prepare callback if the build succeeded.
     */
    private fun whenPrepared(action : () -> Unit) {
        if(prepared.not()) {
            prepare { success ->
                if (success) action()
            }
        } else {
            action()
        }
    }
}
