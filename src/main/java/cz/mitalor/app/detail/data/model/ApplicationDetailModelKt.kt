/*
 * Converts an ApplicationEntity into an ApplicationDetailModel, failing fast when required fields
 * are missing and turning blank store links into null.
 */
@file:JvmName("ApplicationDetailModelKt")

package cz.mitalor.app.detail.data.model

import cz.mitalor.app.common.data.entity.ApplicationEntity
import cz.mitalor.app.common.data.repository.StorageReferenceRepository

/**
 * Gives null for null, empty or whitespace-only text; "  " becomes null, "x" stays.
 */
fun String?.nullIfBlank() =
    if (isNullOrBlank()) null else this

fun ApplicationEntity.toApplicationDetailModel(
    repository: StorageReferenceRepository
): ApplicationDetailModel {
    // checkNotNull throws IllegalStateException with the given message when name, author,
    // description or id is null.
    return ApplicationDetailModel(
        name = checkNotNull(name) { "Field name is required " },
        author = checkNotNull(author) { "author is required " },
        description = checkNotNull(description) { "Field description is required" },
        appstore = appstore.nullIfBlank(),
        googlePlay = googlePlay.nullIfBlank(),
        icon = repository.getStorageReference(icon),
        id = checkNotNull(id) { "Field id is required " }
    )
}
