// Stand-in for Cloud Firestore (com.google.firebase.firestore): an in-memory document store for
// this process; queries are answered from what was written. Nothing leaves the device.
package com.google.firebase.firestore;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import core.AppComponents;

public class FirebaseFirestore {
    /** Document path ("collection/id") to its fields. */
    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    /** The write client (SetupDialogListener's inlined delete goes through it). */
    public final store.core.StoreClient client = new store.core.StoreClient(this);

    FirebaseFirestore() {
    }

    /** Creates the instance for a database (MyApplication caches the default one). */
    public static FirebaseFirestore newInstance(Context context, AppComponents app, Object authProvider,
            Object appCheckProvider, Object metadataProvider) {
        return new FirebaseFirestore();
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path, this);
    }
}
