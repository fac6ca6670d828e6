/*
 * Implements user handling with Firebase Auth for sign-in state, a local store for the user id,
 * push token and created flag, a user repository for the remote record, and a callable cloud
 * function for migration. Anonymous login saves the new uid locally and then attempts user
 * creation. Creation happens only when the id and push token are both stored and the created flag
 * is unset; otherwise it is skipped and can be attempted again through tryCreateUser. Sign-in and
 * migration calls start only on subscription.
 */
package cz.mitalor.app.common.domain.interactor

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctions

import cz.mitalor.app.common.data.entity.UserEntity
import cz.mitalor.app.common.data.repository.UserIdRepository
import cz.mitalor.app.common.data.repository.UserRepository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class UserInteractorImpl(
    private val userRepository: UserRepository,
    private val userIdRepository: UserIdRepository,
    private val firebaseAuth: FirebaseAuth,
    private val firebaseFunc: FirebaseFunctions
) : UserInteractor {

    /**
     * False when nobody is signed in; true only for a non-anonymous user.
     */
    override fun isUserAuthorized() = firebaseAuth.currentUser?.run { !isAnonymous } ?: false

    override fun isUserLoggedToFirebase() = firebaseAuth.currentUser != null

    /**
     * tryCreateUser() is built here, but its check runs only on subscription, after the new uid
     * has been saved.
     */
    override fun loginAsAnonymousUser(): Completable =
        Single.create<AuthResult> { emitter ->
            firebaseAuth.signInAnonymously()
                .addOnSuccessListener(emitter::onSuccess)
                .addOnFailureListener(emitter::onError)
        }.flatMapCompletable {
            // error() throws IllegalStateException inside the mapper, which RxJava delivers as
            // onError.
            it.user?.uid?.let {
                updateAuthId(it)
            } ?: error("Firebase auth login result - User.uid is null")
        }.andThen(tryCreateUser())

    override fun updateAuthIdFromCurrentUser(): Completable {
        return firebaseAuth.currentUser?.uid?.let {
            updateAuthId(it)
        } ?: Completable.error(IllegalStateException("User is not loggged."))
    }

    override fun tryCreateUser(): Completable {
        // Completes empty, creating nothing, when the flag is set or the id or token is missing;
        // for example, a saved id with no token yet.
        return Maybe.create<Pair<String, String>> { emitter ->
            if (userIdRepository.userCreatedFlag) {
                emitter.onComplete()
            } else {
                val userId = userIdRepository.loadUserId()
                val deviceToken = userIdRepository.loadPushNotificationToken()
                if (userId != null && deviceToken != null) {
                    emitter.onSuccess(userId to deviceToken)
                } else {
                    emitter.onComplete() /*not yet ready to create the user*/
                }
            }
        }.flatMapCompletable {
            userRepository.createInitUser(it.first, it.second)
        }
    }

    override fun attachStoredFcmTokenToUser(authId: String): Completable {
        // The token is read when this method is called, not when the Completable is subscribed.
        val fcmToken = userIdRepository.loadPushNotificationToken()
        return if (fcmToken != null) {
            userRepository.attachFcmTokenToUser(authId, fcmToken)
        } else {
            Completable.error(IllegalStateException("FCM token is required"))
        }
    }

    override fun updateAuthId(authId: String): Completable {
        return Completable.fromAction {
            userIdRepository.saveUserId(authId)
        }
    }

    override fun updateUserProfile(data: UserEntity): Completable {
        // Email, phone and marketing take the new value when it is non-null; gdpr keeps any
        // existing value, so an old true with a new false stays true.
        return userRepository.updateUser { oldUser ->
            oldUser.copy(
                email = data.email ?: oldUser.email,
                phone = data.phone ?: oldUser.phone,
                marketing = data.marketing ?: oldUser.marketing,
                gdpr = oldUser.gdpr ?: data.gdpr
            )
        }
    }

    override fun updateFcmToken(token: String): Completable {
        return Completable.fromAction { userIdRepository.savePushNotificationToken(token) }
    }

    override fun deleteAnonymousAccount(oldUserId: String, newUserId: String): Completable {
        return Completable.create { emitter ->
            val data = hashMapOf(
                "oldUserId" to oldUserId,
                "newUserID" to newUserId
            )

            // The result payload is ignored; completion only reflects whether the call succeeded.
            firebaseFunc.getHttpsCallable("migrateUser")
                .call(data)
                .addOnSuccessListener { emitter.onComplete() }
                .addOnFailureListener { emitter.onError(it) }
        }
    }
}
