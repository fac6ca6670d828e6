// Stand-in for Cloud Firestore (service not available here): a document path in the in-memory store; equal by path.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = Store.checkPath(path, true);
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    /** Replaces the document with data (a Map or an object whose properties become fields). */
    public Task<Void> set(Object data) {
        firestore.store.write(path, Mapper.toDocument(data), false);
        // The task is complete at once here; Firebase completes it when the backend accepts the
        // write.
        return Tasks.forResult(null);
    }

    /** With SetOptions.merge(): writes the given fields (nested maps merged field by field), keeps the others. */
    public Task<Void> set(Object data, SetOptions options) {
        // Any non-null options count as a full merge here, so SetOptions.mergeFields writes every
        // field rather than only those listed.
        firestore.store.write(path, Mapper.toDocument(data), options != null);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public Task<Void> delete() {
        firestore.store.delete(path);
        return Tasks.forResult(null);
    }

    /** Calls the listener on the main looper with the current document (possibly missing), then after each change. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.store.watch(this::snapshot, listener);
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(firestore, path, firestore.store.get(path));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "DocumentReference(" + path + ")";
    }
}
