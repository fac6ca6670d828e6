/*
 * Shows a looping Keyframes animation in a square ImageView centered in this frame. The first
 * attach starts the decode through LoadImageCoroutine, under a new SupervisorJob on
 * Dispatchers.Default. Once a Keyframes drawable is on the image view, later attaches only restart
 * it. Detaching cancels a decode still in flight and stops the animation, so an attach after an
 * unfinished decode starts a new one.
 */
package cz.mitalor.app.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.keyframes.KeyframesDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * A loader: plays the Keyframes animation from the asset [ANIMATION_ASSET] in a loop, centered in
 * this view. The asset is decoded once, on the first attach; without the asset nothing is shown.
 */
class LoadingAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context)
    private val animationHandler = LoadingAnimationHandler(this)
    private var loadJob: Job? = null

    init {
        // Converts dp to pixels, e.g. 64 × 1.5 = 96 px; toInt drops any fraction.
        val size = (ANIMATION_SIZE_DP * resources.displayMetrics.density).toInt()
        addView(imageView, LayoutParams(size, size, Gravity.CENTER))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val drawable = imageView.drawable as? KeyframesDrawable
        if (drawable != null) {
            drawable.startAnimation()
        } else if (loadJob == null) {
            // A supervisor job, so a failed decode does not cancel the part that shows the image.
            val job = SupervisorJob()
            // Kept so onDetachedFromWindow can cancel it, and so a second attach before detaching
            // does not start another decode.
            loadJob = job
            LoadImageCoroutine(animationHandler, job + Dispatchers.Default, ANIMATION_ASSET, imageView).load()
        }
    }

    override fun onDetachedFromWindow() {
        loadJob?.cancel()
        loadJob = null
        (imageView.drawable as? KeyframesDrawable)?.stopAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * Gives the loading coroutines the view whose resources hold the animation asset.
     */
    class LoadingAnimationHandler(val loadingView: View)

    companion object {
        private const val ANIMATION_ASSET = "LoadingAnimation.json"
        private const val ANIMATION_SIZE_DP = 64
    }
}
