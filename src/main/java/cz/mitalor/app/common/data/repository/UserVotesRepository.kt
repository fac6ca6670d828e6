/*
 * Declares reading and saving one user's votes for an event. Saving takes either a prepared
 * voting-details model or the ids and votes separately.
 */
package cz.mitalor.app.common.data.repository

import cz.mitalor.app.common.data.entity.RemoteVotesEntity
import cz.mitalor.app.common.data.model.VotingDetailsModel
import io.reactivex.Completable
import io.reactivex.Flowable

interface UserVotesRepository {
    fun getVotes(userId: String, eventId: String): Flowable<RemoteVotesEntity>
    fun saveVotes(data: VotingDetailsModel): Completable
    fun saveVotes(userId: String, eventId: String, votes: RemoteVotesEntity): Completable
}
