/*
 * Highlights the voting control of one list item with a tap-target overlay that explains voting.
 * The item is fetched through itemProvider each time show runs, and at most one overlay is held in
 * targetView. Before showing, show always dismisses any previous overlay, and it reports whether a
 * new one could be attached.
 */
package cz.mitalor.app.apps.ui.view

import android.app.Activity
import android.graphics.Typeface
import android.view.View

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView

import cz.mitalor.app.R
import cz.mitalor.app.apps.ui.viewholder.ApplicationViewHolder

class VotingHelpOverlay(private val itemProvider: () -> ApplicationViewHolder?) {

    private var targetView: TapTargetView? = null

    /**
     * With no overlay open this does nothing; the flag is passed through to the library's dismiss,
     * and the reference is cleared either way.
     */
    fun dismiss(clickedOnItem: Boolean = false) {
        targetView?.dismiss(clickedOnItem)
        targetView = null
    }

    fun show(activity: Activity): Boolean {
        dismiss()
        // Yields null when the provider has no item or the item has no view with id voting, for
        // example when that row is not laid out; show then returns false.
        val view = itemProvider()?.itemView?.findViewById<View>(R.id.voting)
        return if (view != null) {
            targetView = TapTargetView.showFor(
                activity,
                buildTarget(view),
                object : TapTargetView.Listener() {
                    override fun onTargetClick(view: TapTargetView) {
                        super.onTargetClick(view)
                        // A tap on the target closes the overlay with true and clears the held
                        // reference.
                        dismiss(true)
                    }
                }
            )
            true
        } else {
            false
        }
    }

    private fun buildTarget(view: View): TapTarget {
        return with(
            TapTarget.forView(
                view,
                view.context.getString(R.string.help_intro_voting_title),
                view.context.getString(R.string.help_intro_voting_description)
            )
        ) {
            outerCircleColor(R.color.colorWhite)
            outerCircleAlpha(0.96F)
            targetCircleColor(R.color.colorThunderbird)
            titleTextSize(20)
            titleTextColor(R.color.colorThunderbird)
            descriptionTextSize(16)
            descriptionTextColor(R.color.colorMineShaft)
            // The font is loaded from the app's assets each time a target is built.
            textTypeface(Typeface.createFromAsset(view.context.assets, "fonts/SpaceMono-Regular.ttf"))
            dimColor(R.color.colorBlack)
            drawShadow(true)
            cancelable(true)
            tintTarget(true)
            transparentTarget(true)
            targetRadius(40)
        }
    }
}
