/*
 * A schedule list row holding one description text, typed ITEM_DESCRIPTION.
 */
package cz.mitalor.app.schedule.data.model

data class ScheduleRowItemDescription(
    override val id: String,
    override val rowType: ScheduleRowType = ScheduleRowType.ITEM_DESCRIPTION,
    val description: String
): ScheduleRowModel
