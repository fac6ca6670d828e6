/*
 * Maps a Firestore document holding a single nullable timestamp field.
 */
package cz.mitalor.app.common.data.entity

import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName

data class UserAttendanceEntity(
        @field:PropertyName("timestamp") val timestamp: Timestamp? = null) { }
