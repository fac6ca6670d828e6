/*
 * Resolves the current event by matching the ID in the app config against the loaded event list.
 * Settings and the authorization flag are derived from that stream by mapping, so all three
 * re-emit whenever the config or the event list changes.
 */
package cz.mitalor.app.common.domain.interactor

import cz.mitalor.app.common.data.entity.AppConfigEntity
import cz.mitalor.app.common.data.model.EventModel
import cz.mitalor.app.common.data.model.EventSettingsModel
import cz.mitalor.app.common.data.repository.AppConfigRepository
import cz.mitalor.app.common.data.repository.EventRepository
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

class CurrentEventInteractorImpl(private val eventRepository: EventRepository,
                                 private val appConfigRepository: AppConfigRepository) : CurrentEventInteractor {

    /**
     * Emits nothing until both the config and the event list have emitted; if no event matches,
     * the exception ends the stream with an error.
     */
    override fun getCurrentEvent(): Flowable<EventModel> = Flowable
            .combineLatest(appConfigRepository.getConfig(), eventRepository.getEvents(), BiFunction { config: AppConfigEntity,
                                                                                                      events: List<EventModel> ->
                events.find {
                    it.id == config.event?.id
                } ?: throw IllegalStateException("Current event not loaded.")
            })

    override fun getCurrentEventSettings(): Flowable<EventSettingsModel> = getCurrentEvent()
            .map(EventModel::settings)

    override fun isAuthorizationRequired(): Flowable<Boolean> = getCurrentEventSettings()
            .map(EventSettingsModel::authorizationRequired)

}
