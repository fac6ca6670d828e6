/*
 * Streams every document of the event collection from Firestore as a list of event models,
 * re-emitting whenever the collection changes. Each query result is copied into a list of
 * snapshots, turned into entities carrying their document IDs, and then converted to models with
 * the storage reference repository. No sorting is applied, so models keep the order the query
 * returns.
 */
package cz.mitalor.app.common.data.repository

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot

import cz.mitalor.app.common.data.entity.EventEntity
import cz.mitalor.app.common.data.model.EventModel
import cz.mitalor.app.common.data.model.toModel

import durdinapps.rxfirebase2.RxFirestore

import io.reactivex.Flowable
import io.reactivex.functions.Function

class EventRepositoryImpl(
    private val firestore: FirebaseFirestore,
    private val storageReferenceRepository: StorageReferenceRepository
) : EventRepository {

    private object EventDocumentListMapper : Function<QuerySnapshot, List<DocumentSnapshot>> {

        override fun apply(events: QuerySnapshot): List<DocumentSnapshot> {
            return mutableListOf<DocumentSnapshot>().apply(events::toCollection)
        }
    }

    private object EventEntityListMapper : Function<List<DocumentSnapshot>, List<EventEntity>> {

        override fun apply(snapshotList: List<DocumentSnapshot>): List<EventEntity> {
            // Snapshots that deserialize to null are skipped, so the list can be shorter than the
            // query result.
            return snapshotList.mapNotNull { snapshot ->
                snapshot.toObject(EventEntity::class.java)?.copy(id = snapshot.id)
            }
        }
    }

    private fun observeRawEvents(): Flowable<List<EventEntity>> {
        val reference = with(firestore) { collection(EVENT_DOCUMENT_NAME) }

        return RxFirestore.observeQueryRef(reference).map(EventDocumentListMapper).map(EventEntityListMapper)
    }

    override fun getEvents(): Flowable<List<EventModel>> {
        return observeRawEvents().map { eventList ->
            eventList.map { it.toModel(storageReferenceRepository) }
        }
    }
}
