/*
 * Maps a Firestore document with start and end timestamps, either of which may be null.
 */
package cz.mitalor.app.common.data.entity

import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName

data class VotingEntity(
        @field:PropertyName("start") var start: Timestamp? = null,
        @field:PropertyName("end") var end: Timestamp? = null) { }
