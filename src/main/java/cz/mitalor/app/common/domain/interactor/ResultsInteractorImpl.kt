/*
 * Builds the results view for the current event by joining the current event's applications with
 * the results entry whose id equals the current event's id. combineEventResults picks that entry
 * from the latest event and results list. getCurrentEventResults joins it with the applications,
 * turning the audience's three placings and the jury's first place into awarded application
 * models. shouldShowResults separately exposes the current event's results setting as a stream.
 */
package cz.mitalor.app.common.domain.interactor

import cz.mitalor.app.common.data.entity.ApplicationEntity
import cz.mitalor.app.common.data.entity.ResultsEntity
import cz.mitalor.app.common.data.model.AudienceModel
import cz.mitalor.app.common.data.model.EventModel
import cz.mitalor.app.common.data.model.JuryModel
import cz.mitalor.app.common.data.model.ResultsModel
import cz.mitalor.app.common.data.model.toAwardedApplicationModel
import cz.mitalor.app.common.data.repository.ApplicationRepository
import cz.mitalor.app.common.data.repository.ResultsRepository
import cz.mitalor.app.common.data.repository.StorageReferenceRepository

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

class ResultsInteractorImpl(
    private val applicationRepository: ApplicationRepository,
    private val resultsRepository: ResultsRepository,
    private val currentEventInteractor: CurrentEventInteractor,
    private val storageReferenceRepository: StorageReferenceRepository
) : ResultsInteractor {
    override fun getCurrentEventResults(): Flowable<ResultsModel> {
        // combineLatest emits only once both sources have emitted, then again whenever either one
        // emits, so any change in applications or results rebuilds the whole ResultsModel.
        return Flowable.combineLatest(
            applicationRepository.getCurrentEventApplications(),
            combineEventResults(),
            BiFunction { apps: List<ApplicationEntity>, results: ResultsEntity ->

                val audience = results.audience

                // Each placing is resolved by matching its id against the applications; a missing
                // audience or an id with no matching application leaves that placing null.
                val first = apps.firstOrNull { it.id == audience?.first?.id }?.toAwardedApplicationModel(storageReferenceRepository)
                val second = apps.firstOrNull { it.id == audience?.second?.id }?.toAwardedApplicationModel(storageReferenceRepository)
                val third = apps.firstOrNull { it.id == audience?.third?.id }?.toAwardedApplicationModel(storageReferenceRepository)

                val audienceModel = AudienceModel(first, second, third)

                // Only the jury's first place is resolved.
                val firstJury = apps.firstOrNull { it.id == results.jury?.first?.id }?.toAwardedApplicationModel(storageReferenceRepository)

                val juryModel = JuryModel(firstJury)

                ResultsModel(audienceModel, juryModel)
            }
        )
    }

    override fun shouldShowResults(): Flowable<Boolean> {
        return currentEventInteractor.getCurrentEventSettings().map { it.results }
    }

    fun combineEventResults(): Flowable<ResultsEntity> {
        return Flowable.combineLatest(
            currentEventInteractor.getCurrentEvent(),
            resultsRepository.getResults(),
            EventResultsSelector()
        )
    }

    // Picks the results belonging to the current event, or empty results when none match
    private class EventResultsSelector : BiFunction<EventModel, List<ResultsEntity>, ResultsEntity> {
        /**
         * Entries are matched by id equality with the event, and the first match wins if several
         * share it.
         */
        override fun apply(event: EventModel, results: List<ResultsEntity>)
            = results.firstOrNull { it.id == event.id } ?: ResultsEntity()
    }
}
