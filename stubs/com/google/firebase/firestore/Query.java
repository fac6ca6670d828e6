// Stand-in for Cloud Firestore (service not available here): the documents directly in one collection, optionally
// filtered by whereEqualTo, ordered by document id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> filters; // {field path, expected value}

    Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> filters) {
        this.firestore = firestore;
        this.collectionPath = Store.checkPath(collectionPath, false);
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, Mapper.toValue(value)});
        return new Query(firestore, collectionPath, Collections.unmodifiableList(more));
    }

    public Task<QuerySnapshot> get() {
        // The task is already complete when returned, unlike Firestore, where get() completes
        // later, after reading the server or the local cache.
        return Tasks.forResult(snapshot());
    }

    /** Calls the listener on the main looper with the current result, then again whenever the result changes. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.store.watch(this::snapshot, listener);
    }

    QuerySnapshot snapshot() {
        List<DocumentSnapshot> matching = new ArrayList<>();
        for (DocumentSnapshot doc : firestore.store.list(collectionPath)) {
            if (matches(doc.data)) {
                matching.add(doc);
            }
        }
        return new QuerySnapshot(matching);
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            Object value = data;
            for (String key : ((String) filter[0]).split("\\.")) {
                if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(key)) {
                    return false;
                }
                value = ((Map<?, ?>) value).get(key);
            }
            if (!Objects.equals(value, filter[1])) {
                return false;
            }
        }
        return true;
    }
}
