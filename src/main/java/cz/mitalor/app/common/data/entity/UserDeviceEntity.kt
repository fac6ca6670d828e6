/*
 * Maps a Firestore document holding a nullable firebaseToken string.
 */
package cz.mitalor.app.common.data.entity

import com.google.firebase.firestore.PropertyName

data class UserDeviceEntity(
        @field:PropertyName("firebaseToken") val firebaseToken: String? = null) { }
