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

            // A null description adds no rows. The id is the item's id and the row's index, so equal
            // texts get their own ids.
            it.description?.forEachIndexed { index, desc ->
                rows.add(
                    ScheduleRowItemDescription(
                        id = "${it.id}/$index",
                        description = desc
                    )
                )
            }
        }

        return rows
    }

}
