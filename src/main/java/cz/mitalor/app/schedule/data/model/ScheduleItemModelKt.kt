/*
 * Converts a stored schedule entity into a model and fails fast when a required field is null.
 */
@file:JvmName("ScheduleItemModelKt")

package cz.mitalor.app.schedule.data.model

import cz.mitalor.app.schedule.data.entity.ScheduleItemEntity

fun ScheduleItemEntity.toModel(): ScheduleItemModel = ScheduleItemModel(
    id = checkNotNull(this.id) { "Id is required" },
    name = checkNotNull(this.name) { "Name is required" },
    time = this.time?.toDate() ?: throw IllegalStateException("Time is required"),
    description = this.description
)
