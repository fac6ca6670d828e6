/*
 * Contract for a stream of schedule item model lists.
 */
package cz.mitalor.app.schedule.domain.interactor

import cz.mitalor.app.schedule.data.model.ScheduleItemModel

import io.reactivex.Flowable

interface ScheduleInteractor {

    fun getSchedule(): Flowable<List<ScheduleItemModel>>
}
