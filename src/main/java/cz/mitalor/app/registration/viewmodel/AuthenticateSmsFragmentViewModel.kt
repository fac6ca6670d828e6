/*
 * Drives SMS code verification of a phone number through Firebase Auth. Between start and stop, a
 * one-second poll toggles the resend button once a minute has passed since the last SMS request.
 * The event settings can also mark the user verified without any code, and an SMS is sent if the
 * minute has elapsed. An entered code becomes a phone credential. That credential is linked to the
 * current Firebase user, or used to sign in when there is no such user or the link collides with
 * another account. A successful sign-in stores the user id, attaches the FCM token, removes the
 * previous anonymous account and posts success, while failures become string resources for the
 * screen.
 */
package cz.mitalor.app.registration.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.PhoneAuthProvider
import cz.mitalor.app.R
import cz.mitalor.app.common.data.repository.UserIdRepository
import cz.mitalor.app.common.domain.handler.SmsVerificationHandler
import cz.mitalor.app.common.domain.interactor.CurrentEventInteractor
import cz.mitalor.app.common.domain.interactor.RemoteErrorInteractor
import cz.mitalor.app.common.domain.interactor.UserInteractor
import cz.mitalor.app.common.viewmodel.InputCodeBaseFragmentViewModel
import cz.mitalor.app.common.viewmodel.ViewModelWithActionBar
import cz.mitalor.base.data.model.Event
import cz.mitalor.base.ext.default
import cz.mitalor.base.ext.postValueTo
import cz.mitalor.base.ext.subscribeIgnoringError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The activity is held weakly, so sending an SMS silently does nothing once it has been collected.
 */
class AuthenticateSmsFragmentViewModel(
        private val phoneNumber: String,
        private val activity: WeakReference<Activity>,
        private val auth: FirebaseAuth,
        private val smsVerificationHandler: SmsVerificationHandler,
        private val currentEventInteractor: CurrentEventInteractor,
        private val remoteErrorInteractor: RemoteErrorInteractor,
        private val userIdRepository: UserIdRepository,
        private val userInteractor: UserInteractor)
    : InputCodeBaseFragmentViewModel(6), ViewModelWithActionBar {

    /**
     * Starts hidden and is updated only by the interval poll, and only when the visibility
     * actually changes.
     */
    val resendButtonVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(false)

    val verifyEvent: MutableLiveData<VerifyEvent> = MutableLiveData()

    /**
     * Provides the verification id read by verifyInputCode and the token reused on resend; while
     * null, entered codes are ignored.
     */
    private var lastSmsResult: SmsVerificationHandler.SmsRequestResult.Succeeded? = null

    /**
     * Epoch milliseconds of the last SMS request; 0 makes the timeout count as elapsed, so the
     * first start sends immediately.
     */
    private var lastRequestTime: Long = 0

    override fun onStartStopObserve(disposeBag: CompositeDisposable) {
        super.onStartStopObserve(disposeBag)

        // The first tick comes after one second; for a request at time T the button turns visible
        // at the first tick at or after T + 60000 ms.
        Observable.interval(1, TimeUnit.SECONDS)
                .map {
                    isResendTimeoutElapsed()
                }
                .distinctUntilChanged()
                .postValueTo(resendButtonVisible)
                .subscribeOn(Schedulers.computation())
                .subscribeIgnoringError()
                .addTo(disposeBag)

        // Posts success at most once per start, as soon as any settings emission says
        // authorization is not required.
        currentEventInteractor.getCurrentEventSettings()
                .filter { !it.authorizationRequired }
                .firstElement()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        {
                            postVerificationSucceeded()
                        },
                        {
                            Timber.e(it)
                        }
                )
                .addTo(disposeBag)

        // Coming back to the screen within a minute of the last request does not send another SMS.
        if (isResendTimeoutElapsed()) {
            sendVerificationSms()
        }
    }

    override fun verifyInputCode(code: String) {
        lastSmsResult?.let {
            isVerifying.postValue(true)

            val credential = PhoneAuthProvider.getCredential(it.verificationId, code)
            val currentFirebaseUser = auth.currentUser

            // Linking keeps the current user's uid; a collision means the number already belongs
            // to another account, so that account is signed in instead.
            val task = currentFirebaseUser?.linkWithCredential(credential)
                    ?.addOnSuccessListener {
                        onVerificationComplete()
                    }
                    ?.addOnFailureListener { ex ->
                        if (ex is FirebaseAuthUserCollisionException) {
                            val updatedCredential = ex.updatedCredential ?: credential
                            authenticateWithCredential(updatedCredential)
                        } else {
                            handleAuthError(ex)
                        }
                        isVerifying.postValue(false)
                    }

            // With no signed-in user the task is null and the credential is used to sign in
            // directly.
            task ?: authenticateWithCredential(credential)
        }
    }

    /**
     * Returns true once a request has been subscribed, and false when the dispose bag or the
     * activity is unavailable.
     */
    private fun sendVerificationSms(): Boolean {
        startStopDisposeBag?.let { disposeBag ->
            activity.get()?.let { safeActivity ->
                lastSmsResult?.verificationToken.let {
                    smsVerificationHandler.verifyPhoneNumber(phoneNumber, it, safeActivity)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { result ->
                                        if (result is SmsVerificationHandler.SmsRequestResult.Succeeded) {
                                            lastSmsResult = result
                                        } else if (result is SmsVerificationHandler.SmsRequestResult.AlreadyVerified) {
                                            // The handler already holds a result; sign in with its
                                            // credentials when present, otherwise report success
                                            // without signing in.
                                            result.credentials?.let {
                                                authenticateWithCredential(it)
                                            } ?: postVerificationSucceeded()
                                        }
                                    },
                                    {
                                        // Clearing the time shows the resend button again on the
                                        // next tick and lets the next start retry.
                                        resetLastRequestTime()
                                        handleSmsError(it)
                                    }
                            )
                            .addTo(disposeBag)
                }
                // Recorded when the request is subscribed, before any result arrives, which starts
                // the one-minute lock at once.
                lastRequestTime = Date().time

                return true
            }
        }

        return false
    }

    fun onResendSmsClick() {
        sendVerificationSms()
    }

    private fun authenticateWithCredential(credential: AuthCredential) {
        isVerifying.postValue(true)

        auth.signInWithCredential(credential)
                .addOnSuccessListener {
                    val userId = it.user?.uid
                    // Read before saveUserId overwrites it; an empty string stands for no stored
                    // id.
                    val previousUserId = userIdRepository.loadUserId().orEmpty()

                    if (userId != null) {
                        userIdRepository.saveUserId(userId)

                        completeAuthentication(previousUserId, userId)
                    } else {
                        Timber.e("Firebase signing in failed - User.uid is null")
                    }
                }
                .addOnFailureListener {
                    handleAuthError(it)
                    isVerifying.postValue(false)
                }
    }

    private fun completeAuthentication(previousUserId: String, currentUserId: String) {
        isVerifying.postValue(true)

        // Outside start and stop this does nothing, so no success is posted for this sign-in.
        startStopDisposeBag?.let { disposeBag ->
            userInteractor
                    .attachStoredFcmTokenToUser(currentUserId)
                    .subscribeOn(Schedulers.io())
                    .andThen(userInteractor.deleteAnonymousAccount(previousUserId, currentUserId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { onVerificationComplete() }
                    .subscribeIgnoringError()
                    .addTo(disposeBag)
        }
    }

    /**
     * Maps request failures to a dialog message, logging each kind under its own remote error key.
     */
    private fun handleSmsError(error: Throwable) {
        val event = when (error) {
            is SmsVerificationHandler.SMSProjectQuotaExceeded -> {
                logQuotaExceededError(error.cause)
                VerifyEvent.SmsError(R.string.sms_code_quotaExceeded)
            }
            is SmsVerificationHandler.SMSDeviceLimitExceededException -> {
                logTooManyRequestsError(error.cause)
                VerifyEvent.SmsError(R.string.sms_dialog_limit_desc)
            }
            else -> {
                logFirebaseAuthError(error.cause)
                VerifyEvent.SmsError(R.string.sms_dialog_failed_desc)
            }
        }

        verifyEvent.postValue(event)
    }

    /**
     * Maps credential failures to an inline input error; a network failure also posts a
     * NetworkError event.
     */
    private fun handleAuthError(error: Exception) {
        val result = when {
            error is FirebaseNetworkException -> {
                verifyEvent.postValue(VerifyEvent.NetworkError())
                R.string.sms_code_network_error
            }
            // An expired session means the code belongs to an old verification, so a new SMS is
            // needed.
            error is FirebaseAuthException && error.errorCode == "ERROR_SESSION_EXPIRED" -> {
                R.string.sms_code_expired
            }
            error is FirebaseAuthException && error.errorCode == "ERROR_QUOTA_EXCEEDED" -> {
                logQuotaExceededError(error)
                R.string.sms_code_quotaExceeded
            }
            else -> {
                logFirebaseAuthError(error.cause)
                R.string.code_verification_error
            }
        }

        // Shown as the error of the code input field.
        inputErrorResId.postValue(result)
    }

    private fun logFirebaseAuthError(cause: Throwable?) {
        remoteErrorInteractor.logErrorForCurrentEvent("firebase_auth_general", cause?.message)
    }

    private fun logTooManyRequestsError(cause: Throwable?) {
        remoteErrorInteractor.logErrorForCurrentEvent("firebase_auth_too_many_requests", cause?.message)
    }

    private fun logQuotaExceededError(cause: Throwable?) {
        remoteErrorInteractor.logErrorForCurrentEvent("firebase_auth_quota_exceeded", cause?.message)
    }

    /**
     * Posting 0 clears any input error shown earlier.
     */
    private fun onVerificationComplete() {
        isVerifying.postValue(false)
        inputErrorResId.postValue(0)
        postVerificationSucceeded()
    }

    // A new SMS may be requested one minute after the previous request
    private fun isResendTimeoutElapsed() =
            Date().time - lastRequestTime >= 60000L

    private fun resetLastRequestTime() {
        lastRequestTime = 0
    }

    private fun postVerificationSucceeded() {
        verifyEvent.postValue(VerifyEvent.OnVerificationSucceeded())
    }

    /**
     * One-off events observed by the screen: a dialog message, success, or a network problem.
     */
    sealed class VerifyEvent : Event() {
        class SmsError(val messageResId: Int) : VerifyEvent()
        class OnVerificationSucceeded : VerifyEvent()
        class NetworkError : VerifyEvent()
    }
}
