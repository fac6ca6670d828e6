/*
 * Reports errors to a remote repository by category, tagged with the stored user ID and an event
 * ID. Both public methods build the report through logErrorRaw, run it on the IO scheduler and
 * subscribe at once, so callers return immediately and get no result. The current-event variant
 * first resolves the event ID from the current event stream.
 */
package cz.mitalor.app.common.domain.interactor

import cz.mitalor.app.common.data.entity.RemoteErrorEntity
import cz.mitalor.app.common.data.repository.RemoteErrorRepository
import cz.mitalor.app.common.data.repository.UserIdRepository
import cz.mitalor.base.ext.subscribeIgnoringError
import io.reactivex.schedulers.Schedulers

class RemoteErrorInteractorImpl(private val userIdRepository: UserIdRepository,
                                private val remoteErrorRepository: RemoteErrorRepository,
                                private val currentEventInteractor: CurrentEventInteractor) : RemoteErrorInteractor {

    /**
     * The user ID is read when the Completable is built, and a missing one is sent as "unknown".
     */
    private fun logErrorRaw(category: String, eventId: String?, errorMessage: String?) =
            RemoteErrorEntity(eventId, errorMessage)
                    .let { remoteError ->
                        remoteErrorRepository.reportError(category,
                                userIdRepository.loadUserId() ?: "unknown",
                                remoteError)
                    }

    /**
     * eventId and errorMessage may be null and are passed through unchanged into the entity.
     */
    override fun logError(category: String, eventId: String?, errorMessage: String?) {
        logErrorRaw(category,
                eventId,
                errorMessage)
                .subscribeOn(Schedulers.io())
                .subscribeIgnoringError()
    }

    override fun logErrorForCurrentEvent(category: String, errorMessage: String?) {
        // getCurrentEvent keeps emitting, so only its first event is taken and the report is sent
        // once. If no event matches, nothing is sent.
        currentEventInteractor.getCurrentEvent()
                .firstElement()
                .flatMapCompletable { event ->
                    logErrorRaw(category,
                            event.id,
                            errorMessage)
                }
                .subscribeOn(Schedulers.io())
                .subscribeIgnoringError()
    }

}
