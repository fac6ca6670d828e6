/*
 * Describes an error message tied to an event id, using Firestore field names.
 */
package cz.mitalor.app.common.data.entity

import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName

data class RemoteErrorEntity(
    @PropertyName("eventId") val eventId: String? = null,
    @PropertyName("errorMessage") val errorMessage: String? = null,
    @PropertyName("timestamp") val timestamp: Timestamp = Timestamp.now(),
)
