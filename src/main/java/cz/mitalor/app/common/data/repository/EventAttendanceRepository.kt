/*
 * Declares recording of a user's attendance at an event.
 */
package cz.mitalor.app.common.data.repository

import io.reactivex.Completable

@SuppressWarnings("unused")
interface EventAttendanceRepository {

    fun logUserAttendanceToEvent(eventId: String, userId: String): Completable
}
