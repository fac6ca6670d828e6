/*
 * Implements applications navigation by launching VotingActivity with a chosen start screen. Each
 * public method picks one StartScreen constant and passes it to a shared private launcher, which
 * puts the constant's name in the intent extras.
 */
package cz.mitalor.app.common.ui.router

import android.app.Activity
import android.content.Intent
import cz.mitalor.app.common.ui.screen.VotingActivity

class AppRouterImpl : AppRouter {

    private fun Activity.startVotingActivity(screen: VotingActivity.StartScreen) {
        val intent = Intent(this, VotingActivity::class.java)
        // The constant's name string goes under VOTING_START_SCREEN_TAG, so renaming an enum
        // constant changes the value sent.
        intent.putExtra(VOTING_START_SCREEN_TAG, screen.name)
        startActivity(intent)
    }

    override fun openLocalValidation(activity: Activity) {
        activity.startVotingActivity(VotingActivity.StartScreen.QR)
    }

    override fun openRegistration(activity: Activity) {
        activity.startVotingActivity(VotingActivity.StartScreen.REGISTRATION)
    }

    override fun openSendVotes(activity: Activity) {
        activity.startVotingActivity(VotingActivity.StartScreen.SEND_VOTES)
    }
}
