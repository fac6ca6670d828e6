/*
 * Declares one navigation action that acts on the caller's current Activity.
 */
package cz.mitalor.app.common.ui.router

import android.app.Activity

interface VotingRouter {

    fun returnToMainActivity(activity: Activity)
}
