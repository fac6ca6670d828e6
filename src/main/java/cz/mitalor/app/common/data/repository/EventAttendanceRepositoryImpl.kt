/*
 * Records a user's attendance at an event by writing a timestamp document at
 * event/{eventId}/users/{userId} in Firestore. The write merges into any existing document, so
 * fields it does not set are kept.
 */
package cz.mitalor.app.common.data.repository

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions

import cz.mitalor.app.common.data.entity.UserAttendanceEntity

import durdinapps.rxfirebase2.RxFirestore

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

@SuppressWarnings("unused")
class EventAttendanceRepositoryImpl(private val firestore: FirebaseFirestore) : EventAttendanceRepository {

    private fun getAttendanceReference(eventId: String, userId: String): DocumentReference {
        return firestore.collection(EVENT_DOCUMENT_NAME).document(eventId).collection(USERS_COLLECTION_NAME).document(userId)
    }

    override fun logUserAttendanceToEvent(eventId: String, userId: String): Completable {
        // The timestamp is taken when this method is called, not on subscription, so resubscribing
        // the returned Completable writes the same time.
        val attendanceEntity = UserAttendanceEntity(timestamp = Timestamp.now())
        // The Completable fails with a timeout error if the write has not finished within 30
        // seconds.
        return RxFirestore.setDocument(
            getAttendanceReference(eventId, userId),
            attendanceEntity,
            SetOptions.merge()
        ).timeout(30L, TimeUnit.SECONDS)
    }
}
