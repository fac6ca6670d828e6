/*
 * Awarded application with id, name, author and an optional Firebase Storage icon reference.
 */
package cz.mitalor.app.common.data.model

import com.google.firebase.storage.StorageReference

data class AwardedApplicationModel(
    val id: String,
    val name: String,
    val author: String,
    val icon: StorageReference?
)
