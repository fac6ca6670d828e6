/*
 * Maps an event document from Firestore, nesting location, voting and settings objects. Every
 * property defaults to null, so an instance can be built empty and then filled.
 */
package cz.mitalor.app.common.data.entity

import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName

data class EventEntity(
    var id: String? = null,
    @PropertyName("start") var start: Timestamp? = null,
    @PropertyName("end") var end: Timestamp? = null,
    @PropertyName("location") var location: LocationEntity? = null,
    @PropertyName("name") var name: String? = null,
    @PropertyName("icon") var icon: String? = null,
    @PropertyName("topic") var topic: String? = null,
    @PropertyName("voting") var voting: VotingEntity? = null,
    @PropertyName("settings") var settings: EventSettingsEntity? = null,
)
