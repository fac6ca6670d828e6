/*
 * Turns the repository's stream of current-event schedule entity lists into lists of domain
 * models. Each list the stream emits is converted element by element, in the same order.
 */
package cz.mitalor.app.schedule.domain.interactor

import cz.mitalor.app.schedule.data.entity.ScheduleItemEntity
import cz.mitalor.app.schedule.data.model.ScheduleItemModel
import cz.mitalor.app.schedule.data.model.toModel
import cz.mitalor.app.schedule.data.repository.ScheduleRepository

import io.reactivex.Flowable
import io.reactivex.functions.Function

class ScheduleInteractorImpl(private val repository: ScheduleRepository) : ScheduleInteractor {

    override fun getSchedule(): Flowable<List<ScheduleItemModel>> {
        return repository.getCurrentEventSchedule().map(ScheduleItemMapper)
    }

    /**
     * Stateless singleton used as the Rx map function. An empty entity list maps to an empty model
     * list.
     */
    object ScheduleItemMapper : Function<List<ScheduleItemEntity>, List<ScheduleItemModel>> {
        override fun apply(entities: List<ScheduleItemEntity>): List<ScheduleItemModel> {
            return entities.map { it.toModel() }
        }
    }

}
