/*
 * Closes send votes by calling the activity's returnToMainActivity.
 */
package cz.mitalor.app.sendvotes.ui.screen

import cz.mitalor.app.common.ui.screen.VotingActivity

class SendVotesRouterImpl : SendVotesRouter {
    override fun closeSendVotes(activity: VotingActivity) {
        activity.returnToMainActivity()
    }
}
