/*
 * Converts an application entity into an awarded application model and fails when the id, name or
 * author is missing.
 */
@file:JvmName("AwardedApplicationModelKt")

package cz.mitalor.app.common.data.model

import cz.mitalor.app.common.data.entity.ApplicationEntity
import cz.mitalor.app.common.data.repository.StorageReferenceRepository

/**
 * A null id, name or author throws IllegalStateException. The icon reference is whatever the
 * repository returns, possibly null.
 */
fun ApplicationEntity.toAwardedApplicationModel(repository: StorageReferenceRepository): AwardedApplicationModel = AwardedApplicationModel(
    id = id ?: throw IllegalStateException("Id is required"),
    name = name ?: throw IllegalStateException("Name is required"),
    author = author ?: throw IllegalStateException("Author is required"),
    icon = repository.getStorageReference(icon)
)
