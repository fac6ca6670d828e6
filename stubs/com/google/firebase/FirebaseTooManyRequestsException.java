// Stand-in for Firebase (service not available here): the "too many requests" error the app checks for; the stand-ins never raise it.
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
