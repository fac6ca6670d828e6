package cz.mitalor.app.common.data.repository

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore

import cz.mitalor.app.common.data.entity.AppConfigEntity

import durdinapps.rxfirebase2.RxFirestore

import io.reactivex.Flowable
import io.reactivex.functions.Function

class AppConfigRepositoryImpl(
    private val firestore: FirebaseFirestore,
    private val environmentRepository: EnvironmentRepository
) : AppConfigRepository {

    /**
     * Maps a snapshot to the entity with Firestore field mapping; only snapshots of an existing
     * document reach it.
     */
    private object AppConfigEntityMapper : Function<DocumentSnapshot, AppConfigEntity> {

        override fun apply(snapshot: DocumentSnapshot): AppConfigEntity? {
            return snapshot.toObject(AppConfigEntity::class.java)
        }
    }

    /**
     * The document id is the current environment name, so each environment reads its own config
     * under the app collection.
     */
    private fun observeConfigDocument(): Flowable<DocumentSnapshot> {
        return with(firestore) {
            collection("app").document(environmentRepository.getEnvironment())
        }.let(RxFirestore::observeDocumentRef)
    }

    override fun getConfig(): Flowable<AppConfigEntity> {
        // A missing config document emits nothing until it exists again.
        return observeConfigDocument().filter(DocumentSnapshot::exists).map(AppConfigEntityMapper)
    }
}
