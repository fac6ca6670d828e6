// Stand-in for Cloud Firestore (service not available here): receives snapshots (value) or an error.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
