/*
 * Closes the given Activity with a left-to-right slide transition. It does nothing to an activity
 * that is already finishing.
 */
package cz.mitalor.app.common.ui.router

import android.app.Activity
import cz.mitalor.app.R

class VotingRouterImpl : VotingRouter {

    override fun returnToMainActivity(activity: Activity) {
        // This guard prevents a second finish call and transition override while the activity is
        // already closing.
        if (!activity.isFinishing) {
            activity.finish()
            activity.overridePendingTransition(R.anim.from_left_to_center, R.anim.from_center_to_right)
        }
    }
}
