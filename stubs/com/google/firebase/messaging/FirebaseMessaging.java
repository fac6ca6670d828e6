// Stand-in for Firebase Cloud Messaging (service not available here): remembers the topics subscribed to.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new CopyOnWriteArraySet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** For tests: forgets every topic subscribed to. */
    public static void resetForTests() {
        INSTANCE.topics.clear();
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Only records the topic and returns a completed task, unlike FCM, which registers the
        // subscription with its server and completes later.
        topics.add(topic);
        return Tasks.forResult(null);
    }

    /** Stand-in only: the topics subscribed to so far. */
    public Set<String> getSubscribedTopics() {
        return Collections.unmodifiableSet(topics);
    }
}
