/*
 * Closes the send-votes screen for the given VotingActivity.
 */
package cz.mitalor.app.sendvotes.ui.screen

import cz.mitalor.app.common.ui.screen.VotingActivity

interface SendVotesRouter {
    fun closeSendVotes(activity: VotingActivity)
}
