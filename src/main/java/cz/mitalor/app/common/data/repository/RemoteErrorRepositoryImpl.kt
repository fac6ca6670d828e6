/*
 * Uploads an error entity to errors/{category}/users/{userId} in Firestore. The write has no merge
 * option, so it replaces the whole document and only the latest error per category and user
 * remains; it fails if not done within 10 seconds.
 */
package cz.mitalor.app.common.data.repository

import com.google.firebase.firestore.FirebaseFirestore

import cz.mitalor.app.common.data.entity.RemoteErrorEntity

import durdinapps.rxfirebase2.RxFirestore

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

class RemoteErrorRepositoryImpl(private val firestore: FirebaseFirestore) : RemoteErrorRepository {

    override fun reportError(category: String, userId: String, error: RemoteErrorEntity): Completable {
        val errorReference = with(firestore) {
            collection(ERRORS_DOCUMENT_NAME).document(category).collection(USERS_COLLECTION_NAME).document(userId)
        }
        return RxFirestore.setDocument(errorReference, error).timeout(10L, TimeUnit.SECONDS)
    }
}
