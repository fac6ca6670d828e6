// Stand-in for Firebase Authentication (service not available here): signs in on this device only. Anonymous
// sign-in makes a new user; a phone credential whose SMS code matches the one PhoneAuthProvider "sent" signs in as
// (or links to) the owner of that phone number, kept in a phone -> user registry.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, FirebaseUser> phoneOwners = new HashMap<>();
    /**
     * The signed-in user is held only in memory here, so a restart signs out; Firebase persists
     * the signed-in user on the device.
     */
    private FirebaseUser currentUser;
    private String languageCode;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** For tests: signs out and forgets every phone number. */
    public static synchronized void resetForTests() {
        INSTANCE.phoneOwners.clear();
        INSTANCE.currentUser = null;
    }

    /** For tests: makes phoneNumber belong to an existing (non-anonymous) user with this uid. */
    public static synchronized void registerPhoneForTests(String phoneNumber, String uid) {
        INSTANCE.phoneOwners.put(phoneNumber, new FirebaseUser(uid, phoneNumber));
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public FirebaseUser getCurrentUser() {
        synchronized (FirebaseAuth.class) {
            return currentUser;
        }
    }

    public Task<AuthResult> signInAnonymously() {
        synchronized (FirebaseAuth.class) {
            // This stub makes a new user on every call; Firebase returns the already signed-in
            // anonymous user instead.
            currentUser = new FirebaseUser(newUid(), null);
            return Tasks.forResult(new AuthResult(currentUser));
        }
    }

    /** Signs in as the owner of the verified phone number (a new user when nobody has it yet). */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        synchronized (FirebaseAuth.class) {
            String phone = PhoneAuthProvider.verifiedPhoneNumber(credential);
            if (phone == null) {
                return Tasks.forException(invalidCode());
            }
            FirebaseUser owner = phoneOwners.get(phone);
            if (owner == null) {
                owner = new FirebaseUser(newUid(), phone);
                phoneOwners.put(phone, owner);
            }
            currentUser = owner;
            return Tasks.forResult(new AuthResult(owner));
        }
    }

    /** Gives user the verified phone number (keeping its uid), unless another user owns that number. */
    Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        synchronized (FirebaseAuth.class) {
            String phone = PhoneAuthProvider.verifiedPhoneNumber(credential);
            if (phone == null) {
                return Tasks.forException(invalidCode());
            }
            FirebaseUser owner = phoneOwners.get(phone);
            if (owner != null && !owner.getUid().equals(user.getUid())) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE",
                        "This credential is already associated with a different user account.", credential));
            }
            user.setPhoneNumber(phone);
            phoneOwners.put(phone, user);
            return Tasks.forResult(new AuthResult(user));
        }
    }

    private static FirebaseAuthException invalidCode() {
        // Firebase reports this code through its FirebaseAuthInvalidCredentialsException subclass;
        // this stub throws the base class, which catch blocks for that subclass miss.
        return new FirebaseAuthException("ERROR_INVALID_VERIFICATION_CODE",
                "The sms verification code used to create the phone auth credential is invalid.");
    }

    private static String newUid() {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
        }
        return uid.toString();
    }
}
