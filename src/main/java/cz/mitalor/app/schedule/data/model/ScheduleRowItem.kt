/*
 * A title-and-time row in the schedule list, typed ITEM by default.
 */
package cz.mitalor.app.schedule.data.model

import java.util.Date

data class ScheduleRowItem(
    override val id: String,
    override val rowType: ScheduleRowType = ScheduleRowType.ITEM,
    val title: String,
    val time: Date
): ScheduleRowModel {

}
