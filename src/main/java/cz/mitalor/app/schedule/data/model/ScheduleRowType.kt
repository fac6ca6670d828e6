/*
 * Distinguishes item rows from description rows in the schedule list.
 */
package cz.mitalor.app.schedule.data.model

enum class ScheduleRowType {

    ITEM,
    ITEM_DESCRIPTION

}
