/*
 * Streams the Firestore "results" collection as lists of entities. A live query listener emits a
 * snapshot on each change. SnapshotListMapper splits that snapshot into document snapshots.
 * ResultsEntityMapper then converts them into entities that carry their document ids.
 */
package cz.mitalor.app.common.data.repository

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import cz.mitalor.app.common.data.entity.ResultsEntity
import durdinapps.rxfirebase2.RxFirestore
import io.reactivex.Flowable
import io.reactivex.functions.Function

class ResultsRepositoryImpl(private val firestore: FirebaseFirestore) : ResultsRepository {

    override fun getResults(): Flowable<List<ResultsEntity>> {
        return getRawResults()
                .map(ResultsEntityMapper)
    }

    private fun getRawResults(): Flowable<List<DocumentSnapshot>> {
        return RxFirestore.observeQueryRef(firestore.collection("results"))
                .map(SnapshotListMapper)
    }

    private object SnapshotListMapper : Function<QuerySnapshot, List<DocumentSnapshot>> {

        override fun apply(results: QuerySnapshot): List<DocumentSnapshot> {
            return results.toList()
        }
    }

    private object ResultsEntityMapper : Function<List<DocumentSnapshot>, List<ResultsEntity>> {

        override fun apply(snapshotList: List<DocumentSnapshot>): List<ResultsEntity> {
            // A document that toObject cannot turn into an entity yields null and is dropped, so
            // three documents with one unreadable give a list of two. The id always comes from the
            // document key and replaces any id the body held.
            return snapshotList.mapNotNull { snapshot ->
                snapshot.toObject(ResultsEntity::class.java)?.copy(
                        id = snapshot.id)
            }
        }
    }
}
