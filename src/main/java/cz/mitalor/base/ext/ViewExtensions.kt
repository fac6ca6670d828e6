/*
 * View animation and visibility helpers. The fades run an AlphaAnimation, which never changes the
 * view's alpha property, and fillAfter keeps the last frame on screen. The callback gets the
 * animation when it ends.
 */
package cz.mitalor.base.ext

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.annotation.UiThread

/**
 * Animate views alpha from `0` to its current alpha
 */
@UiThread
fun View.fadeIn(duration: Long = 300, onEnd: ((Animation?) -> Unit)? = null) {
    // Animates up to the current alpha, so a view at alpha 0.5 goes 0 to 0.5. Unlike fadeOut, its
    // visibility is left unchanged.
    AlphaAnimation(0f, this.alpha).apply {
        this.duration = duration
        fillAfter = true
        this.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                onEnd?.invoke(animation)
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
        this@fadeIn.startAnimation(this)
    }
}

/**
 * Animate views alpha to `0` (invisible)
 */
@UiThread
fun View.fadeOut(duration: Long = 300, onEnd: ((Animation?) -> Unit)? = null) {
    AlphaAnimation(this.alpha, 0f).apply {
        this.duration = duration
        fillAfter = true
        this.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {
                // This makes an invisible view visible so the fade can be seen. No step hides it
                // at the end: it stays VISIBLE and is held at alpha 0 by fillAfter.
                this@fadeOut.show()
            }

            override fun onAnimationEnd(animation: Animation?) {
                onEnd?.invoke(animation)
            }
        })
        this@fadeOut.startAnimation(this)
    }
}

fun View.hide() {
    this.visibility = View.INVISIBLE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}
