// Stand-in for Cloud Firestore (service not available here): one in-memory database per process, seeded on first
// use from the classpath resource firestore-seed.json (see Store).
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    final Store store = new Store(this);
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /**
     * For tests: drops every document and listener; the store is seeded again on next use from seedJson
     * (same format as firestore-seed.json; "{}" for an empty store), or from firestore-seed.json when null.
     */
    public static void resetForTests(String seedJson) {
        INSTANCE.store.reset(seedJson);
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        // Settings are accepted at any time here; Firebase throws IllegalStateException once the
        // instance has already been used.
        this.settings = settings;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }
}
