/*
 * Wraps Firebase phone verification in an RxJava Single. Each subscription starts a request and
 * gets its own callback. That callback turns the first Firebase outcome into a result: code sent,
 * auto-verified, or an error. Quota and rate-limit failures are mapped to the handler's own
 * exceptions. The activity and the optional resend token are passed straight to Firebase.
 */
package cz.mitalor.app.common.domain.handler

import android.app.Activity
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import cz.mitalor.app.common.domain.handler.SmsVerificationHandler.SmsRequestResult
import io.reactivex.Single
import io.reactivex.SingleEmitter
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SmsVerificationHandlerImpl(private val authProvider: PhoneAuthProvider) : SmsVerificationHandler {

    override fun verifyPhoneNumber(number: String, resendToken: ForceResendingToken?, activity: Activity): Single<SmsRequestResult> {
        // Single.create runs this block on every subscribe, so subscribing again starts a new
        // verification request.
        return Single.create<SmsRequestResult> {
            authProvider.verifyPhoneNumber(
                    number, SMS_EXPIRATION_DURATION_S, TimeUnit.SECONDS,
                    activity, SmsVerificationCallback(it), resendToken)
        }
    }

    /**
     * The emitter takes only one terminal event, so a later onSuccess (for example,
     * auto-verification after onCodeSent) is ignored; a later onError goes to the RxJava plugin
     * error handler.
     */
    class SmsVerificationCallback(private val emitter: SingleEmitter<SmsRequestResult>) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        /**
         * Called after we request a verification code
         */
        override fun onCodeSent(verificationId: String, token: ForceResendingToken) {
            emitter.onSuccess(SmsRequestResult.Succeeded(verificationId, token))
        }

        /**
         * Called, if code was fetched automatically. It's Android specific.
         */
        override fun onVerificationCompleted(credentials: PhoneAuthCredential) {
            emitter.onSuccess(SmsRequestResult.AlreadyVerified(credentials))
        }

        /**
         * Called, if some error happens
         */
        override fun onVerificationFailed(e: FirebaseException) {
            Timber.e(e)
            when {
                // A project-wide quota error is recognized by its Firebase error code string and
                // checked before the device rate-limit type.
                e is FirebaseAuthException && e.errorCode == "ERROR_QUOTA_EXCEEDED" -> {
                    emitter.onError(SmsVerificationHandler.SMSProjectQuotaExceeded(e))
                }
                e is FirebaseTooManyRequestsException -> {
                    emitter.onError(SmsVerificationHandler.SMSDeviceLimitExceededException(e))
                }
                else -> {
                    emitter.onError(e)
                }
            }
        }
    }
}
