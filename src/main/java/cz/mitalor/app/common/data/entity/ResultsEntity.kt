/*
 * Maps a Firestore document with nested audience and jury entities.
 */
package cz.mitalor.app.common.data.entity

import com.google.firebase.firestore.PropertyName

/**
 * id has no PropertyName annotation, unlike the other two fields.
 */
data class ResultsEntity(
        val id: String? = null,
        @field:PropertyName("audience") val audience: AudienceEntity? = null,
        @field:PropertyName("jury") val jury: JuryEntity? = null) { }
