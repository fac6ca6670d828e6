package cz.mitalor.app.schedule.domain.mapper

import cz.mitalor.app.schedule.data.model.ScheduleItemModel
import cz.mitalor.app.schedule.data.model.ScheduleRowItem
import cz.mitalor.app.schedule.data.model.ScheduleRowItemDescription
import cz.mitalor.app.schedule.data.model.ScheduleRowModel

object ScheduleRowsAdapterItemMapper {

    fun map(schedule: List<ScheduleItemModel>): List<ScheduleRowModel> {

        val rows = mutableListOf<ScheduleRowModel>()

        // Keeps schedule order. Each item row is followed directly by its description rows.
        schedule.forEach {
            rows.add(
                ScheduleRowItem(
                    id = it.id,
                    title = it.name,
                    time = it.time
                )
            )

            // A null description adds no rows. The text also serves as the id, so equal texts
            // share an id.
            it.description?.forEach { desc ->
                rows.add(
                    ScheduleRowItemDescription(
                        id = desc,
                        description = desc
                    )
                )
            }
        }

        return rows
    }

}
