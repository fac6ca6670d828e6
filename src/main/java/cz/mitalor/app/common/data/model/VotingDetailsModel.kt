/*
 * Groups one user's remote votes with the event they belong to.
 */
package cz.mitalor.app.common.data.model

import cz.mitalor.app.common.data.entity.RemoteVotesEntity

data class VotingDetailsModel(
    val userId: String,
    val eventId: String,
    val votes: RemoteVotesEntity,
)
