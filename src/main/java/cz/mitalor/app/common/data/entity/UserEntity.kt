/*
 * Maps a Firestore user document; every field is nullable except platform, which defaults to
 * Android.
 */
package cz.mitalor.app.common.data.entity

import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName

data class UserEntity(
        @field:PropertyName("id") val id: String? = null,
        @field:PropertyName("email") val email: String? = null,
        @field:PropertyName("phone") val phone: String? = null,
        @field:PropertyName("marketing") val marketing: Boolean? = null,
        @field:PropertyName("gdpr") val gdpr: Timestamp? = null,
        @field:PropertyName("environment") val environment: String? = null,
        @field:PropertyName("platform") val platform: String = "Android",
)
