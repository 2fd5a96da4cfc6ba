// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase.firestore), reading and
// writing the in-memory store at once.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    /** The document's path, "collection/id". */
    public final String key;
    public final FirebaseFirestore firestore;

    public DocumentReference(String key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    public Task<DocumentSnapshot> get() {
        synchronized (firestore.documents) {
            return Tasks.forResult(new DocumentSnapshot(key, firestore, firestore.documents.get(key)));
        }
    }

    /** Writes the document, replacing all its fields. */
    public Task<Void> set(Map<String, Object> data) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) copy.put(e.getKey(), normalize(e.getValue()));
        synchronized (firestore.documents) {
            firestore.documents.put(key, copy);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        synchronized (firestore.documents) {
            firestore.documents.remove(key);
        }
        return Tasks.forResult(null);
    }

    /** Firestore keeps every integral number as a long and every fractional one as a double. */
    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        return value;
    }
}
