/*
 * Common contract for schedule list rows: an id and a row type.
 */
package cz.mitalor.app.schedule.data.model

interface ScheduleRowModel {

    val id: String
    val rowType: ScheduleRowType

}
