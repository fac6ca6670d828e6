// Stand-in for RxFirebase (durdinapps.rxfirebase2, not available here): Firestore listeners and writes as RxJava 2
// streams, over the Firestore stand-in. Snapshot streams drop items under backpressure and remove their listener on
// cancel; writes complete when the write's Task succeeds.
package durdinapps.rxfirebase2;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.android.gms.tasks.Task;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

public final class RxFirestore {
    private RxFirestore() {
    }

    /** Every snapshot of the document, missing-document snapshots included. */
    public static Flowable<DocumentSnapshot> observeDocumentRef(DocumentReference ref) {
        return Flowable.create(emitter -> bind(emitter, ref.addSnapshotListener(listener(emitter))), BackpressureStrategy.DROP);
    }

    /** Every result of the query. */
    public static Flowable<QuerySnapshot> observeQueryRef(Query query) {
        return Flowable.create(emitter -> bind(emitter, query.addSnapshotListener(listener(emitter))), BackpressureStrategy.DROP);
    }

    /** Writes with merge: the document keeps the fields the object does not have. */
    public static Completable setDocument(DocumentReference ref, Object value) {
        return setDocument(ref, value, SetOptions.merge());
    }

    public static Completable setDocument(DocumentReference ref, Object value, SetOptions options) {
        return Completable.create(emitter -> {
            Task<Void> task = ref.set(value, options);
            task.addOnSuccessListener(ignored -> emitter.onComplete());
            task.addOnFailureListener(emitter::tryOnError);
        });
    }

    private static <T> EventListener<T> listener(FlowableEmitter<T> emitter) {
        return (value, error) -> {
            if (error != null) {
                emitter.tryOnError(error);
            } else if (value != null) {
                emitter.onNext(value);
            }
        };
    }

    private static void bind(FlowableEmitter<?> emitter, ListenerRegistration registration) {
        emitter.setCancellable(registration::remove);
    }
}
