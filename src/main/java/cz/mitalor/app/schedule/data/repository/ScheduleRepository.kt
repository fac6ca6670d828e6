/*
 * Exposes the current event's schedule entities as a continuous Flowable stream.
 */
package cz.mitalor.app.schedule.data.repository

import cz.mitalor.app.schedule.data.entity.ScheduleItemEntity
import io.reactivex.Flowable

interface ScheduleRepository {

    fun getCurrentEventSchedule(): Flowable<List<ScheduleItemEntity>>

}
