// Stand-in for Cloud Firestore (service not available here): the in-memory documents behind FirebaseFirestore, by
// path (subcollections are longer paths), and the snapshot listeners, told on the main looper after each change.
// Seeded on first use from the classpath resource firestore-seed.json: {"<document path>": {fields}, ...}, where
// {"$time": minutes} is a Timestamp that many minutes from load time, {"$ref": "path"} a DocumentReference and
// {"$geo": [lat, lng]} a GeoPoint; keys starting with "_" are notes.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

final class Store {
    private final FirebaseFirestore firestore;
    private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    private final List<Watch<?>> watches = new ArrayList<>();
    private boolean seeded;
    private String seedJson; // null: the bundled firestore-seed.json

    Store(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    synchronized void reset(String seedJson) {
        for (Watch<?> watch : watches) {
            watch.active = false;
        }
        watches.clear();
        docs.clear();
        seeded = false;
        this.seedJson = seedJson;
    }

    synchronized Map<String, Object> get(String path) {
        seed();
        return docs.get(path);
    }

    /** The documents directly in a collection, ordered by id. */
    synchronized List<DocumentSnapshot> list(String collectionPath) {
        seed();
        String prefix = collectionPath + "/";
        List<DocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : docs.tailMap(prefix).entrySet()) {
            if (!e.getKey().startsWith(prefix)) {
                break;
            }
            if (e.getKey().indexOf('/', prefix.length()) < 0) {
                result.add(new DocumentSnapshot(firestore, e.getKey(), e.getValue()));
            }
        }
        return result;
    }

    synchronized void write(String path, Map<String, Object> data, boolean merge) {
        seed();
        Map<String, Object> old = docs.get(path);
        docs.put(path, merge && old != null ? Mapper.merge(old, data) : data);
        changed();
    }

    synchronized void delete(String path) {
        seed();
        if (docs.remove(path) != null) {
            changed();
        }
    }

    synchronized <T> ListenerRegistration watch(Supplier<T> snapshot, EventListener<T> listener) {
        seed();
        Watch<T> watch = new Watch<>(snapshot, listener);
        watches.add(watch);
        watch.offer();
        return () -> {
            synchronized (Store.this) {
                watch.active = false;
                watches.remove(watch);
            }
        };
    }

    private void changed() {
        for (Watch<?> watch : watches) {
            watch.offer();
        }
    }

    /** A listener and the last snapshot it was sent; a new one is posted to the main looper only when it differs. */
    private static final class Watch<T> {
        final Supplier<T> snapshot;
        final EventListener<T> listener;
        volatile boolean active = true;
        T last;

        Watch(Supplier<T> snapshot, EventListener<T> listener) {
            this.snapshot = snapshot;
            this.listener = listener;
        }

        void offer() {
            T now = snapshot.get();
            if (now.equals(last)) {
                return;
            }
            last = now;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (active) {
                    // Listeners here only ever get a snapshot with a null error, while Firestore
                    // can also deliver an error to a snapshot listener, such as a permission
                    // failure.
                    listener.onEvent(now, null);
                }
            });
        }
    }

    /** Checks a slash-separated path: documents have an even number of segments, collections an odd one. */
    static String checkPath(String path, boolean document) {
        if (path == null || path.isEmpty() || path.startsWith("/") || path.endsWith("/") || path.contains("//")) {
            throw new IllegalArgumentException("Invalid path: '" + path + "'");
        }
        int segments = path.split("/").length;
        if ((segments % 2 == 0) != document) {
            throw new IllegalArgumentException("Invalid " + (document ? "document" : "collection") + " path '" + path
                    + "': it has " + segments + " segment(s)");
        }
        return path;
    }

    @SuppressWarnings("unchecked")
    private void seed() {
        if (seeded) {
            return;
        }
        seeded = true;
        // Documents come only from this seed JSON and live in memory until reset() clears them,
        // while Firestore reads and keeps its documents on the service.
        String json = seedJson != null ? seedJson : readResource("firestore-seed.json");
        if (json == null) {
            return;
        }
        try {
            JSONObject root = new JSONObject(json);
            long now = System.currentTimeMillis();
            for (Iterator<String> keys = root.keys(); keys.hasNext(); ) {
                String path = keys.next();
                if (!path.startsWith("_")) {
                    docs.put(checkPath(path, true), (Map<String, Object>) fromJson(root.getJSONObject(path), now));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException("Bad Firestore seed data: " + e.getMessage(), e);
        }
    }

    private Object fromJson(Object json, long now) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.has("$time")) {
                return new Timestamp(new Date(now + Math.round(object.getDouble("$time") * 60_000)));
            }
            if (object.has("$ref")) {
                return new DocumentReference(firestore, object.getString("$ref"));
            }
            if (object.has("$geo")) {
                return new GeoPoint(object.getJSONArray("$geo").getDouble(0), object.getJSONArray("$geo").getDouble(1));
            }
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key), now));
            }
            return Collections.unmodifiableMap(map);
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i), now));
            }
            return Collections.unmodifiableList(list);
        }
        return json == JSONObject.NULL ? null : Mapper.toValue(json);
    }

    private static String readResource(String name) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + name, e);
        }
    }
}
