/*
 * Records the user's attendance by taking the first current event and passing its ID, with the
 * stored user ID, to the attendance repository.
 */
package cz.mitalor.app.common.domain.interactor

import cz.mitalor.app.common.data.repository.EventAttendanceRepository
import cz.mitalor.app.common.data.repository.UserIdRepository
import io.reactivex.Completable

class EventAttendanceInteractorImpl(private val eventAttendanceRepository: EventAttendanceRepository,
                                    private val currentEventInteractor: CurrentEventInteractor,
                                    private val userIdRepository: UserIdRepository) : EventAttendanceInteractor {

    /**
     * The user ID is read when this method is called, not on subscription; if it is null the
     * returned Completable fails at once with IllegalStateException.
     */
    override fun logAttendenceToCurrentEvent(): Completable = userIdRepository.loadUserId()
            ?.let { userId ->
                currentEventInteractor.getCurrentEvent()
                        .firstOrError()
                        .flatMapCompletable { currentEvent ->
                            eventAttendanceRepository.logUserAttendanceToEvent(currentEvent.id, userId)
                        }
            }
            ?: Completable.error(IllegalStateException("UserId cannot be null"))

}
