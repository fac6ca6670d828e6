/*
 * Coordinates app voting for the current event. Votes are first kept locally per rank, then
 * submitted together with the user id and QR code. After a successful send, the local votes are
 * cleared and the event id is recorded as last voted. That record turns both permission streams
 * false for that event. Both permission streams re-check every second, through a timer, whether
 * voting is still ongoing.
 */
package cz.mitalor.app.apps.domain.interactor

import cz.mitalor.app.apps.data.model.AppVotingModel
import cz.mitalor.app.apps.data.model.NominatedApplicationsModel
import cz.mitalor.app.apps.data.model.RankModel
import cz.mitalor.app.apps.data.repository.LocalVotingRepository
import cz.mitalor.app.apps.data.repository.QrCodeRepository
import cz.mitalor.app.common.data.model.EventModel
import cz.mitalor.app.common.data.repository.ApplicationRepository
import cz.mitalor.app.common.data.repository.UserIdRepository
import cz.mitalor.app.common.data.repository.UserVotesRepository
import cz.mitalor.app.common.domain.interactor.CurrentEventInteractor
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import java.util.concurrent.TimeUnit

class VotingInteractorImpl(
    private val localVotingRepository: LocalVotingRepository,
    private val currentEventInteractor: CurrentEventInteractor,
    private val userIdRepository: UserIdRepository,
    private val userVotesRepository: UserVotesRepository,
    private val applicationRepository: ApplicationRepository,
    private val qrCodeRepository: QrCodeRepository

) : VotingInteractor {

    /**
     * Uses the three-argument overload, so the local selection is ignored. Selecting is allowed
     * while voting runs and this event has not already been voted on.
     */
    override fun canSelectVotes(): Observable<Boolean> =
        Flowable.combineLatest(
            currentEventInteractor.getCurrentEvent(),
            observeVotingOngoing(),
            localVotingRepository.liveLastVotedEventId.toFlowable(BackpressureStrategy.LATEST),
            Function3<EventModel, Boolean, String, Boolean>(this::shouldAllowVoting)
        )
            .toObservable()
            .distinctUntilChanged()

    /**
     * Sending also requires that the stored votes belong to this event and that at least one rank
     * is filled.
     */
    override fun canSendVotes(): Observable<Boolean> =
        Flowable.combineLatest(
            currentEventInteractor.getCurrentEvent(),
            observeVotingOngoing(),
            localVotingRepository.liveLastVotedEventId.toFlowable(BackpressureStrategy.LATEST),
            localVotingRepository.liveVotingModel.toFlowable(BackpressureStrategy.LATEST),
            Function4<EventModel, Boolean, String, AppVotingModel, Boolean>(this::shouldAllowVoting)
        )
            .toObservable()
            .distinctUntilChanged()

    /**
     * The local votes are read once, when this method is called. The Single takes the first event
     * and application combination, and fails if the mapper throws.
     */
    override fun getNominatedApplications(): Single<NominatedApplicationsModel> {
        val userVotes = localVotingRepository.votingModel
        val applications = applicationRepository.getCurrentEventApplications()

        return Flowable.combineLatest(
            currentEventInteractor.getCurrentEvent(),
            applications,
            EventWithApps
        ).map(NominatedApplicationsMapper(userVotes))
            .firstOrError()
    }

    override fun sendLocalVotes(): Completable {
        // The QR code, the votes and the user id are all captured when sendLocalVotes is called,
        // not at subscription.
        val qrCode = qrCodeRepository.loadQrCode()
        val votes = getNominatedApplications()
        // A missing user id becomes an error Single, which makes the zip fail before anything is
        // sent.
        val userId = userIdRepository.loadUserId()
            ?.let { Single.just(it) }
            ?: Single.error(IllegalStateException("User ID is null"))

        return Single.zip(votes, userId, VotingDetailsZipper(qrCode))
            .flatMapCompletable { voteDetails ->
                userVotesRepository.saveVotes(voteDetails)
                    .doOnComplete {
                        // This runs only after the remote save completes. If the save fails, the
                        // local votes remain for another attempt.
                        localVotingRepository.clearVotes()
                        localVotingRepository.saveLastVotedEventId(voteDetails.eventId)
                    }
            }
    }

    override fun voteLocally(eventId: String, appId: String, rank: RankModel) {
        var votingModel = localVotingRepository.votingModel

        // Votes stored for a different event are discarded, and the new vote starts from an empty
        // model.
        if (votingModel.eventId != eventId) {
            votingModel = AppVotingModel(eventId = eventId)
        }

        // Clearing the app's old rank first keeps an app from holding two ranks. For example,
        // moving app X from first to third leaves first empty.
        val previousRank = votingModel.findRankForAppId(appId)
        val newVotingModel = (if (previousRank != null) votingModel.updateAppIdForRank(previousRank, null) else votingModel)
            .updateAppIdForRank(rank, appId)
        localVotingRepository.saveVotingModel(newVotingModel)
    }

    private fun shouldAllowVoting(
        event: EventModel,
        isVotingOngoing: Boolean,
        lastVotingEventId: String,
        votingModel: AppVotingModel?
    ): Boolean {
        // A null model means "don't check the selection". With a model for event "A" that has only
        // the second rank set, the current event "A" gives true and the event "B" gives false.
        val areAnySelected = votingModel == null ||
            (votingModel.eventId == event.id &&
                listOf(
                    votingModel.firstAppId,
                    votingModel.secondAppId,
                    votingModel.thirdAppId
                ).any { it != null })

        val wasLastVotedEventThis = lastVotingEventId == event.id

        return isVotingOngoing && areAnySelected && !wasLastVotedEventThis
    }

    private fun shouldAllowVoting(
        event: EventModel,
        isVotingOngoing: Boolean,
        lastVotingEventId: String
    ) = shouldAllowVoting(event, isVotingOngoing, lastVotingEventId, null)

    /**
     * The one-second interval makes isNowOngoing be re-read even when the event does not change.
     * distinctUntilChanged passes on only the flips.
     */
    private fun observeVotingOngoing(): Flowable<Boolean> =
        Flowable.combineLatest(
            currentEventInteractor.getCurrentEvent(),
            Flowable.interval(0, 1, TimeUnit.SECONDS),
            OngoingVotingCombiner
        ).distinctUntilChanged()

    class VotingHasEndedException : IllegalStateException("Voting has already ended.")
}
