/*
 * Maps an event entity to an event model. Missing required fields become IllegalStateException,
 * and the nested location, voting and settings entities are converted by their own toModel
 * functions.
 */
@file:JvmName("EventModelKt")

package cz.mitalor.app.common.data.model

import cz.mitalor.app.common.data.entity.EventEntity
import cz.mitalor.app.common.data.repository.StorageReferenceRepository

/**
 * Start and end are converted with toDate. Location and voting stay null when absent, but absent
 * settings throw.
 */
fun EventEntity.toModel(repository: StorageReferenceRepository): EventModel = EventModel(
    id = id ?: throw IllegalStateException("Id is required"),
    start = start?.toDate() ?: throw IllegalStateException("Start is required"),
    end = end?.toDate() ?: throw IllegalStateException("End is required"),
    location = location?.toModel(),
    name = name ?: throw IllegalStateException("Name is required"),
    icon = repository.getStorageReference(icon),
    topic = topic,
    voting = voting?.toModel(),
    settings = settings?.toModel() ?: throw IllegalStateException("Settings is required")
)
