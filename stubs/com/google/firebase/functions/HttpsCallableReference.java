// Stand-in for Cloud Functions for Firebase (service not available here): the server's callables, written again
// in-process over the Firestore stand-in. Only "migrateUser" exists; any other name fails with NOT_FOUND.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        if (!"migrateUser".equals(name)) {
            // Failures here are plain FirebaseException with the code only in the message, and the
            // task is complete on return, unlike the real SDK, which fails with a
            // FirebaseFunctionsException carrying a code after the server answers.
            return Tasks.forException(new FirebaseException("NOT_FOUND: no callable function named '" + name + "'"));
        }
        Object oldUserId = data instanceof Map ? ((Map<?, ?>) data).get("oldUserId") : null;
        Object newUserId = data instanceof Map ? ((Map<?, ?>) data).get("newUserID") : null;
        if (!(oldUserId instanceof String) || !(newUserId instanceof String) || ((String) newUserId).isEmpty()) {
            return Tasks.forException(new FirebaseException("INVALID_ARGUMENT: migrateUser needs oldUserId and newUserID"));
        }
        migrateUser((String) oldUserId, (String) newUserId);
        return Tasks.forResult(new HttpsCallableResult(null));
    }

    /**
     * Moves users/{old} to users/{new}: the profile fills the fields the new profile lacks (the new one's values
     * win, id becomes the new uid), and the devices and votes documents move unless the new user has one with the
     * same id. users/{new} exists afterwards in every case.
     */
    private static void migrateUser(String oldUserId, String newUserId) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference target = db.collection("users").document(newUserId);
        if (!oldUserId.isEmpty() && !oldUserId.equals(newUserId)) {
            DocumentReference source = db.collection("users").document(oldUserId);
            DocumentSnapshot oldProfile = source.get().getResult();
            if (oldProfile.exists()) {
                Map<String, Object> profile = new HashMap<>();
                oldProfile.getData().forEach((k, v) -> { if (v != null) profile.put(k, v); });
                Map<String, Object> newProfile = target.get().getResult().getData();
                if (newProfile != null) {
                    newProfile.forEach((k, v) -> { if (v != null) profile.put(k, v); });
                }
                target.set(profile, SetOptions.merge());
                source.delete();
            }
            for (String collection : new String[]{"devices", "votes"}) {
                for (DocumentSnapshot doc : source.collection(collection).get().getResult()) {
                    DocumentReference moved = target.collection(collection).document(doc.getId());
                    if (!moved.get().getResult().exists()) {
                        moved.set(doc.getData());
                    }
                    doc.getReference().delete();
                }
            }
        }
        target.set(Collections.singletonMap("id", newUserId), SetOptions.merge());
    }
}
