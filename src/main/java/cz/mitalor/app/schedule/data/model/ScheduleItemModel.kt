/*
 * Immutable schedule entry with an optional list of description lines.
 */
package cz.mitalor.app.schedule.data.model

import java.util.Date

data class ScheduleItemModel(
    val id: String,
    val name: String,
    val time: Date,
    val description: List<String>? = null
)
