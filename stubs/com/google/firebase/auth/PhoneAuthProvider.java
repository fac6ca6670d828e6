// Stand-in for Firebase Authentication (service not available here): "sends" a random 6-digit SMS code by writing
// it to the log (tag PhoneAuthStandIn) and to lastSentCode, then calls onCodeSent on the main looper.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String[]> SENT = new ConcurrentHashMap<>(); // verification id -> {phone, code}

    /** The code of the latest "SMS", for tests. */
    public static volatile String lastSentCode;

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks, ForceResendingToken forceResendingToken) {
        Handler main = new Handler(Looper.getMainLooper());
        if (phoneNumber == null || !phoneNumber.matches("\\+?[0-9]{6,15}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthException("ERROR_INVALID_PHONE_NUMBER",
                    "The format of the phone number provided is incorrect.")));
            return;
        }
        // The timeout, activity and resend token are ignored, and onVerificationCompleted is never
        // called here; Firebase may complete on its own by instant verification or SMS
        // auto-retrieval.
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        SENT.put(verificationId, new String[]{phoneNumber, code});
        lastSentCode = code;
        Log.i("PhoneAuthStandIn", "SMS to " + phoneNumber + ": verification code " + code);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /** The phone number a credential proves, or null when its code is not the one sent for its verification id. */
    static String verifiedPhoneNumber(AuthCredential credential) {
        if (!(credential instanceof PhoneAuthCredential)) {
            return null;
        }
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String[] sent = phone.verificationId == null ? null : SENT.get(phone.verificationId);
        // Sent codes never expire in this stub; Firebase fails a stale verification id with
        // ERROR_SESSION_EXPIRED.
        return sent != null && sent[1].equals(phone.getSmsCode()) ? sent[0] : null;
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
