// Stand-in for Cloud Firestore (service not available here): the error type snapshot listeners receive (the in-memory store never fails a listener).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    /**
     * Carries only a message here; Firebase's exception also has getCode().
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
