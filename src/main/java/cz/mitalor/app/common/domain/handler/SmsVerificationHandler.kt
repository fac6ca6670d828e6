package cz.mitalor.app.common.domain.handler

import android.app.Activity
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import io.reactivex.Single

/**
 * Note: this wrapper is used to verify phone number using SMS verification
 */
interface SmsVerificationHandler {

    /**
     * Start SMS verification of a phone number that can be later linked to an account.
     *
     * @param number Phone number that will be verified.
     * @param resendToken Optional [PhoneAuthProvider.ForceResendingToken]
     * @param activity Reference to your actual activity.
     * @return [Single<SmsRequestResult>] that could be later handled.
     */
    fun verifyPhoneNumber(number: String, resendToken: ForceResendingToken?, activity: Activity): Single<SmsRequestResult>

    /**
     * Each request yields exactly one of these. Succeeded means a code was sent and the user still
     * has to enter it. AlreadyVerified means the device finished verification without a typed
     * code. Failures are not subtypes; they arrive as Single errors, with quota and device limits
     * mapped to the exceptions below.
     */
    sealed class SmsRequestResult {
        /**
         * Send method returns this, if the verification code was successfully send
         *
         * @param verificationId Verification ID that can be later used to verify a phone number
         * @param verificationToken Verification token that can be used to resend a verification code
         */
        class Succeeded(val verificationId: String, val verificationToken: ForceResendingToken?) : SmsRequestResult()
        /**
         * Send method returns this, if phone number is verified. It should happen only, if credentials under the hood are valid.
         *
         * @param credentials Credentials that were instantly used to verify account, if an SMS code could not be delivered.
         */
        class AlreadyVerified(val credentials: PhoneAuthCredential?) : SmsRequestResult()
    }

    /**
     * Custom exception for SMS verification.
     *
     * @param cause Cause for SMS limit exceeded.
     */
    class SMSDeviceLimitExceededException(cause: Throwable) : Exception("SMS limit exceeded exception", cause)

    /**
     * Custom exception for SMS verification.
     *
     * @param cause Cause for SMS quota exceeded exception.
     */
    class SMSProjectQuotaExceeded(cause: Throwable) : Exception("SMS quota for project exceeded", cause)
}
