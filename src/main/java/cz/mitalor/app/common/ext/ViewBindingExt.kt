/*
 * Binding adapter that shows or hides a view with slide-in and slide-out animations. It acts only
 * when the requested state differs from the current one.
 */
package cz.mitalor.app.common.ext

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.databinding.BindingAdapter

import cz.mitalor.app.R

@BindingAdapter("slideVisible")
fun View.setVisibilityBySlide(isVisible: Boolean?) {
    // Null never equals true or false, so it always passes this check and reaches the branch that
    // hides the view without animation.
    if ((visibility == View.VISIBLE) != isVisible) {
        when (isVisible) {
            true -> {
                // Stops any slide still running before the new one starts.
                clearAnimation()
                val slideAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.overlay_slide_in)
                visibility = View.VISIBLE
                startAnimation(slideAnimation)
            }
            false -> {
                clearAnimation()
                val slideAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.overlay_slide_out)
                slideAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    // GONE is set only after the slide-out finishes, so the view stays on screen
                    // while it moves out.
                    override fun onAnimationEnd(animation: Animation?) {
                        visibility = View.GONE
                    }

                    override fun onAnimationStart(animation: Animation?) {
                    }
                })
                visibility = View.VISIBLE
                startAnimation(slideAnimation)
            }
            else -> visibility = View.GONE
        }
    }
}
