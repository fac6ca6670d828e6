/*
 * Contract for locally stored votes and the last voted event id, each readable once or as an
 * Observable of updates.
 */
package cz.mitalor.app.apps.data.repository

import cz.mitalor.app.apps.data.model.AppVotingModel
import io.reactivex.Observable

interface LocalVotingRepository {
    val lastVotedEventId: String?
    val liveLastVotedEventId: Observable<String>
    val votingModel: AppVotingModel
    val liveVotingModel: Observable<AppVotingModel>

    fun clearVotes()
    fun saveLastVotedEventId(eventId: String)
    fun saveVotingModel(appVotingModel: AppVotingModel)
}
