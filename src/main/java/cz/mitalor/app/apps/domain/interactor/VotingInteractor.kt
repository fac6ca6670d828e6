/*
 * Contract for selecting, storing locally and submitting an event's top-three app votes, plus
 * streams telling the UI when selecting and sending are allowed.
 */
package cz.mitalor.app.apps.domain.interactor

import cz.mitalor.app.apps.data.model.NominatedApplicationsModel
import cz.mitalor.app.apps.data.model.RankModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface VotingInteractor {

    fun canSelectVotes(): Observable<Boolean>

    fun canSendVotes(): Observable<Boolean>

    fun getNominatedApplications(): Single<NominatedApplicationsModel>

    fun sendLocalVotes(): Completable

    fun voteLocally(eventId: String, appId: String, rank: RankModel)
}
