/*
 * Declares opening local validation, vote sending and registration from a given activity.
 */
package cz.mitalor.app.apps.ui.screen

import android.app.Activity

interface ApplicationsRouter {
    fun openLocalValidation(activity: Activity)
    fun openSendVotes(activity: Activity)
    fun openRegistration(activity: Activity)
}
