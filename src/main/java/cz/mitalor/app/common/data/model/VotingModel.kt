/*
 * Maps a VotingEntity's nullable timestamps into a voting window and tells whether now falls
 * inside it.
 */
package cz.mitalor.app.common.data.model

import cz.mitalor.app.common.data.entity.VotingEntity
import cz.mitalor.app.common.ext.isBetween
import java.util.Date

data class VotingModel(
    val start: Date,
    val end: Date,
) {
    /**
     * Reads the clock on every access, so the value can change between reads.
     */
    val isNowOngoing: Boolean get() {
        return Date().isBetween(start, end)
    }
}

fun VotingEntity.toModel() = VotingModel(
    start = checkNotNull(start?.toDate()) { "Field start date is required in VotingEntity" },
    end = checkNotNull(end?.toDate()) { "Field end date is required in VotingEntity" }
)
