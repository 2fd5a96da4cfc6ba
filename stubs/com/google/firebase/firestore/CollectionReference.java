// Stand-in for Cloud Firestore's CollectionReference (com.google.firebase.firestore).
package com.google.firebase.firestore;

import java.util.Collections;

public class CollectionReference extends Query {
    CollectionReference(String path, FirebaseFirestore firestore) {
        super(path, firestore, Collections.emptyList(), Collections.emptyList(), 0);
    }

    /**
     * Unlike Firestore, null ids are not rejected.
     */
    public DocumentReference document(String id) {
        return new DocumentReference(collection + "/" + id, firestore);
    }
}
