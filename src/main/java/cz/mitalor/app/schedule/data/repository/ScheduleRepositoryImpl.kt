/*
 * Streams the schedule of whichever event the app config currently names, as entities read from
 * Firestore. Each config emission becomes a live query on that event's schedule subcollection.
 * Snapshots become document lists, and then entities sorted by time. A missing event reference
 * yields an error stream.
 */
package cz.mitalor.app.schedule.data.repository

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import cz.mitalor.app.common.data.repository.AppConfigRepository
import cz.mitalor.app.schedule.data.entity.ScheduleItemEntity
import durdinapps.rxfirebase2.RxFirestore
import io.reactivex.Flowable
import io.reactivex.functions.Function

class ScheduleRepositoryImpl(
    private val configRepository: AppConfigRepository
) : ScheduleRepository {

    private fun loadScheduleSnapshots(event: DocumentReference?): Flowable<List<DocumentSnapshot>> {
        return if (event == null) {
            Flowable.error(IllegalStateException("Current event not loaded."))
        } else {
            RxFirestore.observeQueryRef(event.collection("schedule")).map(SnapshotListMapper)
        }
    }

    private fun getScheduleForEvent(event: DocumentReference?): Flowable<List<ScheduleItemEntity>> {
        return loadScheduleSnapshots(event).map(ScheduleEntityMapper)
    }

    override fun getCurrentEventSchedule(): Flowable<List<ScheduleItemEntity>> {
        return configRepository
                .getConfig()
                .switchMap { getScheduleForEvent(it.event) }
    }

    private object SnapshotListMapper: Function<QuerySnapshot, List<DocumentSnapshot>> {

        override fun apply(querySnapshot: QuerySnapshot): List<DocumentSnapshot> {
            // Copies each document of the snapshot into a new list, keeping query order.
            return mutableListOf<DocumentSnapshot>().also { querySnapshot.toCollection(it) }
        }

    }

    private object ScheduleEntityMapper : Function<List<DocumentSnapshot>, List<ScheduleItemEntity>> {

        override fun apply(snapshots: List<DocumentSnapshot>): List<ScheduleItemEntity> {
            return snapshots
                .map { snapshot ->
                    snapshot.toObject(ScheduleItemEntity::class.java)?.copy(id = snapshot.id)
                }
                .mapNotNull { it }
                .sortedBy {
                    // Entities with a null time come first, since sortedBy ranks null below any
                    // value.
                    it.time
                }
        }

    }

}
