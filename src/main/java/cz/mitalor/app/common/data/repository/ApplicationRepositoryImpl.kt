/*
 * Streams application documents from Firestore as sorted entity lists, either every application or
 * only those whose event field matches the event named in the current app config. Both public
 * methods go through one query builder, so each live query result is copied to a snapshot list,
 * mapped to entities and sorted before emission.
 */
package cz.mitalor.app.common.data.repository

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

import cz.mitalor.app.common.data.entity.ApplicationEntity

import durdinapps.rxfirebase2.RxFirestore

import io.reactivex.Flowable
import io.reactivex.functions.Function

class ApplicationRepositoryImpl(
    private val firestore: FirebaseFirestore,
    private val configRepository: AppConfigRepository
) : ApplicationRepository {

    /**
     * Copies every document snapshot of one query result, in result order, into a new mutable
     * list.
     */
    private object ApplicationDocumentListMapper : Function<QuerySnapshot, List<DocumentSnapshot>> {
        override fun apply(applications: QuerySnapshot): MutableList<DocumentSnapshot> {
            return mutableListOf<DocumentSnapshot>().apply(applications::toCollection)
        }
    }

    private fun getRawApplicationList(eventReference: DocumentReference?): Flowable<List<DocumentSnapshot>> {
        // Starts from the whole collection; a null event reference leaves the query unfiltered.
        var reference: Query = with(firestore) { collection(APPLICATION_DOCUMENT_NAME) }
        if (eventReference != null) {
            reference = reference.whereEqualTo("event", eventReference)
        }

        // Observes the query live, so a new list is emitted whenever matching documents change.
        return reference.let(RxFirestore::observeQueryRef).map(ApplicationDocumentListMapper)
    }

    private fun getApplicationsForEvent(eventReference: DocumentReference?): Flowable<List<ApplicationEntity>> {
        // Names compare case-insensitively with null treated as empty, so names beta, null, Alpha
        // come out as null, Alpha, beta.
        return getRawApplicationList(eventReference).map { snapshotList ->
            snapshotList.mapNotNull {
                // Documents that deserialize to null are dropped; for the unfiltered query eventId
                // is null on every entity.
                it.toObject(ApplicationEntity::class.java)?.copy(id = it.id, reference = it.reference, eventId = eventReference?.id)
            }.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name ?: "" })
        }
    }

    override fun getApplications(): Flowable<List<ApplicationEntity>> {
        return getApplicationsForEvent(null)
    }

    /**
     * If the config's event is null, every application is returned.
     */
    override fun getCurrentEventApplications(): Flowable<List<ApplicationEntity>> {
        // Each config emission starts a query for that config's event and ends the previous one.
        return configRepository.getConfig().switchMap { getApplicationsForEvent(it.event) }
    }
}
