// Stand-in for Cloud Firestore's Query (com.google.firebase.firestore), answered from the in-memory
// store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final String collection;
    final FirebaseFirestore firestore;
    private final List<String> fields;
    private final List<Object> values;
    private final int limit;

    Query(String collection, FirebaseFirestore firestore, List<String> fields, List<Object> values, int limit) {
        this.collection = collection;
        this.firestore = firestore;
        this.fields = fields;
        this.values = values;
        this.limit = limit;
    }

    /** Adds the condition field == value. */
    public Query whereEqualTo(String field, Object value) {
        List<String> f = new ArrayList<>(fields);
        List<Object> v = new ArrayList<>(values);
        f.add(field);
        v.add(DocumentReference.normalize(value));
        return new Query(collection, firestore, f, v, limit);
    }

    /** Limits the query to its first matching documents. */
    public Query limit(long limit) {
        // Firestore throws for a limit below 1; here such a limit means none.
        return new Query(collection, firestore, fields, values, (int) limit);
    }

    /** Runs the query. */
    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore.documents) {
            // Results come in write order, not in document-id order as in Firestore, so limit can
            // pick other documents.
            for (Map.Entry<String, Map<String, Object>> doc : firestore.documents.entrySet()) {
                String path = doc.getKey();
                if (!path.startsWith(collection + "/") || path.indexOf('/', collection.length() + 1) >= 0) continue;
                boolean match = true;
                for (int i = 0; i < fields.size() && match; i++) {
                    match = doc.getValue().containsKey(fields.get(i)) && Objects.equals(doc.getValue().get(fields.get(i)), values.get(i));
                }
                if (!match) continue;
                found.add(new DocumentSnapshot(path, firestore, doc.getValue()));
                if (limit > 0 && found.size() >= limit) break;
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }
}
