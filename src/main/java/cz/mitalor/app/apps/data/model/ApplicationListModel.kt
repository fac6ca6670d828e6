/*
 * Builds the list-row view of an application from its stored entity. It adds voting flags, the
 * user's rank and an icon reference resolved through the storage repository, and throws if name,
 * author or id is missing.
 */
package cz.mitalor.app.apps.data.model

import com.google.firebase.storage.StorageReference
import cz.mitalor.app.common.data.entity.ApplicationEntity
import cz.mitalor.app.common.data.repository.StorageReferenceRepository
import cz.mitalor.base.data.model.Identified

data class ApplicationListModel(
    val name: String,
    val author: String,
    val icon: StorageReference?,
    val votingEnabled: Boolean,
    val rank: RankModel?,
    val audienceVoteResult: Int?,
    val showResult: Boolean,
    override val id: String,
    val eventId: String?
) : Identified {

    /**
     * Voting needs both the flag and an event to vote in, so a null eventId turns it off even when
     * voting is enabled.
     */
    val canBeVoted: Boolean
        get() = votingEnabled && eventId != null
}

fun ApplicationEntity.toApplicationListModel(
    repository: StorageReferenceRepository,
    votingEnabled: Boolean,
    showResults: Boolean,
    rank: RankModel?
) = ApplicationListModel(
    name = name ?: throw IllegalStateException("Field name is required in ApplicationListModel"),
    author = author ?: throw IllegalStateException("Field author is required in ApplicationListModel"),
    icon = repository.getStorageReference(icon),
    votingEnabled = votingEnabled,
    showResult = showResults,
    rank = rank,
    audienceVoteResult = audienceVoteResult,
    id = id ?: throw IllegalStateException("Field id is required in ApplicationListModel"),
    eventId = eventId
)
