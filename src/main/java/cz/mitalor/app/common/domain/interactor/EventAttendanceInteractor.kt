/*
 * Declares a Completable that records the user's attendance at the current event.
 */
package cz.mitalor.app.common.domain.interactor

import io.reactivex.Completable

interface EventAttendanceInteractor {

    fun logAttendenceToCurrentEvent(): Completable

}
