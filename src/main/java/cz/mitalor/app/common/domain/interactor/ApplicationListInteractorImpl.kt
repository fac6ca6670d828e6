/*
 * Builds the application list by combining four sources: the current event's applications, whether
 * votes can be selected, the user's local votes, and whether results may be shown. Once all four
 * have emitted, each new value from any of them maps every application entity to a list model
 * carrying its rank from the votes. When results are shown, the list is then re-sorted by audience
 * result. The storage reference repository is passed to the mapping for each item.
 */
package cz.mitalor.app.common.domain.interactor

import cz.mitalor.app.apps.data.model.AppVotingModel
import cz.mitalor.app.apps.data.model.ApplicationListModel
import cz.mitalor.app.apps.data.model.toApplicationListModel
import cz.mitalor.app.apps.data.repository.LocalVotingRepository
import cz.mitalor.app.apps.domain.interactor.VotingInteractor
import cz.mitalor.app.common.data.entity.ApplicationEntity
import cz.mitalor.app.common.data.repository.ApplicationRepository
import cz.mitalor.app.common.data.repository.StorageReferenceRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function4

class ApplicationListInteractorImpl(private val applicationRepository: ApplicationRepository,
                                    private val localVotingRepository: LocalVotingRepository,
                                    private val votingInteractor: VotingInteractor,
                                    private val resultsInteractor: ResultsInteractor,
                                    private val storageReferenceRepository: StorageReferenceRepository
) : ApplicationListInteractor {

    /**
     * The two voting sources are converted with the LATEST strategy, so when the consumer is slow
     * only the newest value is kept and older ones are dropped.
     */
    override fun getApplications(): Flowable<List<ApplicationListModel>> =
            Flowable.combineLatest(applicationRepository.getCurrentEventApplications(),
                    votingInteractor.canSelectVotes().toFlowable(BackpressureStrategy.LATEST),
                    localVotingRepository.liveVotingModel.toFlowable(BackpressureStrategy.LATEST),
                    resultsInteractor.shouldShowResults(),
                    Function4 { applications: List<ApplicationEntity>, votingEnabled: Boolean, votes: AppVotingModel, showResults: Boolean ->
                        applications.map {
                            // An entity without an ID throws inside the combiner, which ends the
                            // whole Flowable with an error rather than skipping that entity.
                            it.toApplicationListModel(storageReferenceRepository,
                                    votingEnabled,
                                    showResults,
                                    votes.findRankForAppId(it.id ?: throw IllegalStateException("No ID of app")))
                        }.let {
                            // Results shown: sorted ascending by audience result, apps without one
                            // last. Otherwise the repository order is kept unchanged.
                            if (showResults) {
                                // For results 3, null and 1 the order becomes 1, 3, null; equal
                                // results keep their repository order because the sort is stable.
                                it.sortedBy { applicationListModel ->
                                    applicationListModel.audienceVoteResult ?: Int.MAX_VALUE
                                }
                            } else {
                                it
                            }
                        }
                    })
}
