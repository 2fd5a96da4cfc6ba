// Stand-in for Cloud Firestore's DocumentSnapshot (com.google.firebase.firestore): a copy of one
// document as it was when read.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {
    /** The document's path, "collection/id". */
    public final String key;
    public final FirebaseFirestore firestore;
    private final Map<String, Object> data;

    DocumentSnapshot(String key, FirebaseFirestore firestore, Map<String, Object> data) {
        this.key = key;
        this.firestore = firestore;
        this.data = data == null ? null : new LinkedHashMap<>(data);
    }

    public boolean exists() {
        return data != null;
    }

    /** The fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : new LinkedHashMap<>(data);
    }

    private Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.longValue();
    }
}
