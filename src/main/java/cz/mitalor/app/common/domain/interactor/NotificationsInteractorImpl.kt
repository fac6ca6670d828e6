/*
 * Wraps the Firebase topic subscription task in a Completable that completes on success and errors
 * on failure.
 */
package cz.mitalor.app.common.domain.interactor

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import timber.log.Timber

class NotificationsInteractorImpl(private val firebaseMessaging: FirebaseMessaging) : NotificationsInteractor {

    /**
     * The request starts on each subscription, not when this method is called.
     */
    override fun subscribeToNotifications(): Completable = Completable.create { emitter ->
        firebaseMessaging.subscribeToTopic("all")
                .addOnSuccessListener {
                    Timber.d("Subscribed to topic all")
                    emitter.onComplete()
                }
                .addOnFailureListener(emitter::onError)
    }

}
