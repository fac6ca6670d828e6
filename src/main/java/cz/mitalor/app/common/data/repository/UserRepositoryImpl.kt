/*
 * Keeps user documents in the Firestore "users" collection and stores each device's push token as
 * a document in the user's "devices" subcollection. Creation writes the user, then the device,
 * then marks the user as created locally. An update reads the stored user id, takes one snapshot
 * of that user's document, applies the caller's change and merges the result back. Every remote
 * write is a merge set bounded by a 30-second timeout.
 */
package cz.mitalor.app.common.data.repository

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import cz.mitalor.app.common.data.entity.UserDeviceEntity
import cz.mitalor.app.common.data.entity.UserEntity
import durdinapps.rxfirebase2.RxFirestore
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class UserRepositoryImpl(private val environmentRepository: EnvironmentRepository,
                         private val userIdRepository: UserIdRepository,
                         private val firestore: FirebaseFirestore) : UserRepository {

    override fun createInitUser(userId: String, fcmToken: String): Completable {
        return createUser(userId, environmentRepository.getEnvironment(), fcmToken)
    }

    /**
     * Only the first snapshot of the document is read, and the caller's function is applied to it.
     * The result is merged back, and the write fails if the resulting entity has no id.
     */
    override fun updateUser(updateOperation: (UserEntity) -> UserEntity): Completable {
        return getCurrentUser()
                .map(UpdateOperationMapper(updateOperation))
                .flatMapCompletable({ user -> saveUser(user) })
    }

    private fun createUser(userId: String, environment: String, fcmToken: String): Completable {
        val user = UserEntity(
                id = userId,
                environment = environment)
        // The token is saved locally as soon as createUser is called, before the returned
        // Completable is subscribed. It stays stored even if the remote writes later fail or time
        // out.
        userIdRepository.savePushNotificationToken(fcmToken)
        // The steps run strictly in order: the device write starts only after the user write
        // completes. The created flag is set only if both succeed, so an error or timeout leaves
        // it false.
        return RxFirestore.setDocument(
                getUserDocumentReference(userId),
                user, SetOptions.merge(),
        )
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .andThen(attachFcmTokenToUser(userId, fcmToken))
                .andThen(Completable.fromAction({ userIdRepository.userCreatedFlag = true }))
    }

    override fun attachFcmTokenToUser(userId: String, fcmToken: String): Completable {
        val userDevice = UserDeviceEntity(firebaseToken = fcmToken)
        // The token doubles as the device document key, so attaching the same token twice merges
        // into one document, e.g. users/u1/devices/t1.
        return RxFirestore.setDocument(
                getDeviceDocumentReference(userId, fcmToken),
                userDevice, SetOptions.merge(),
        )
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
    }

    private fun saveUser(user: UserEntity): Completable {
        // The id names the target document, so a null id is returned as an error signal instead of
        // being thrown.
        return if (user.id == null) {
            Completable.error(IllegalStateException("User ID is required."))
        } else {
            RxFirestore.setDocument(
                    getUserDocumentReference(user.id),
                    user,
                    SetOptions.merge(),
            )
                    .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        }
    }

    private fun getCurrentUser(): Single<UserEntity> {
        return Single
                .create<Flowable<DocumentSnapshot>> { emitter ->
                    val userId = userIdRepository.loadUserId()
                    // The id is read when the Single is subscribed, not when getCurrentUser is
                    // called. Without a stored id the Single fails with the same error that
                    // saveUser uses.
                    if (userId == null) {
                        emitter.onError(IllegalStateException("User ID is required."))
                    } else {
                        val documentReference = firestore.collection(USERS).document(userId)
                        val userRawFlow = RxFirestore.observeDocumentRef(documentReference)
                        emitter.onSuccess(userRawFlow)
                    }
                }
                .flatMap(UserEntityMapper)
    }

    private fun getUserDocumentReference(userId: String): DocumentReference {
        return firestore.collection(USERS).document(userId)
    }

    private fun getDeviceDocumentReference(userId: String, token: String): DocumentReference {
        return getUserDocumentReference(userId).collection("devices").document(token)
    }

    /**
     * Turns the live listener into a one-shot read: firstOrError takes the first snapshot and
     * cancels the listener. It errors if the stream ends before emitting anything.
     */
    private object UserEntityMapper : Function<Flowable<DocumentSnapshot>, Single<UserEntity>> {

        override fun apply(userRawFlow: Flowable<DocumentSnapshot>): Single<UserEntity> {
            return userRawFlow
                    .map<UserEntity>(UserSnapshotMapper)
                    .firstOrError()
        }
    }

    private object UserSnapshotMapper : Function<DocumentSnapshot, UserEntity?> {

        override fun apply(snapshot: DocumentSnapshot): UserEntity? {
            return snapshot.toObject(UserEntity::class.java)
        }
    }

    private class UpdateOperationMapper(private val updateOperation: (UserEntity) -> UserEntity) : Function<UserEntity, UserEntity> {

        override fun apply(user: UserEntity): UserEntity {
            return updateOperation(user)
        }
    }

    companion object {
        private const val USERS = "users"
        private const val TIMEOUT_SECONDS = 30L
    }
}
