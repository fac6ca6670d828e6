/*
 * Event data with required dates, name and settings, and optional location, icon, topic and
 * voting.
 */
package cz.mitalor.app.common.data.model

import com.google.firebase.storage.StorageReference

import java.util.Date

data class EventModel(
    val id: String,
    val start: Date,
    val end: Date,
    val location: LocationModel?,
    val name: String,
    val icon: StorageReference?,
    val topic: String?,
    val voting: VotingModel?,
    val settings: EventSettingsModel
) {
    /**
     * Reads the clock on every access. At exactly the start time it is already false.
     */
    val hasNotStartedYet: Boolean
        get() = Date().before(start)
}
