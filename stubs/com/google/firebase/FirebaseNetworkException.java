// Stand-in for Firebase (service not available here): the network error the app checks for; the stand-ins never raise it.
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
