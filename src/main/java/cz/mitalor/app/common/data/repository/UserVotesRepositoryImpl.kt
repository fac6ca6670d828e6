/*
 * Stores each user's votes for an event as one Firestore document under the user's "votes"
 * subcollection. The document is read through a live listener and written with a plain set bounded
 * by a 30-second timeout.
 */
package cz.mitalor.app.common.data.repository

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import cz.mitalor.app.common.data.entity.RemoteVotesEntity
import cz.mitalor.app.common.data.model.VotingDetailsModel
import durdinapps.rxfirebase2.RxFirestore
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class UserVotesRepositoryImpl(private val firestore: FirebaseFirestore) : UserVotesRepository {

    /**
     * Emits again whenever the document changes, and a missing document gives an empty votes
     * entity, not an error.
     */
    override fun getVotes(userId: String, eventId: String): Flowable<RemoteVotesEntity> {
        return RxFirestore.observeDocumentRef(getVotesDocumentReference(userId, eventId))
                .map(RemoteVotesMapper)
    }

    override fun saveVotes(data: VotingDetailsModel): Completable {
        return saveVotes(data.userId, data.eventId, data.votes)
    }

    override fun saveVotes(userId: String, eventId: String, votes: RemoteVotesEntity): Completable {
        // Without SetOptions.merge the set replaces the whole document, so any fields absent from
        // votes are removed.
        return RxFirestore.setDocument(
                getVotesDocumentReference(userId, eventId),
                votes,
        )
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
    }

    private fun getVotesDocumentReference(userId: String, eventId: String): DocumentReference {
        // For user u1 and event e1 this builds users/u1/votes/e1, inside the same users collection
        // that UserRepositoryImpl writes to.
        return firestore.document("$USERS/$userId/$VOTES/$eventId")
    }

    private object RemoteVotesMapper : Function<DocumentSnapshot, RemoteVotesEntity> {

        // No votes document yet means no votes.
        override fun apply(doc: DocumentSnapshot): RemoteVotesEntity {
            return doc.toObject(RemoteVotesEntity::class.java) ?: RemoteVotesEntity()
        }
    }

    companion object {
        private const val USERS = "users"
        private const val VOTES = "votes"

        private const val TIMEOUT_SECONDS = 30L
    }
}
