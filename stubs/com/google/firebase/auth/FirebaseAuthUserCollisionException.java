// Stand-in for Firebase Authentication (service not available here): the credential belongs to another user; the
// updated credential signs in as that user.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    private final AuthCredential updatedCredential;

    public FirebaseAuthUserCollisionException(String errorCode, String message, AuthCredential updatedCredential) {
        super(errorCode, message);
        this.updatedCredential = updatedCredential;
    }

    public AuthCredential getUpdatedCredential() {
        return updatedCredential;
    }
}
