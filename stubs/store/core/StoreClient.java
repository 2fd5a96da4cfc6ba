// Stand-in for Firestore's FirestoreClient (library internals), for app.billing.SetupDialogListener's inlined DocumentReference.delete(); only the members it uses.
package store.core;

import com.google.firebase.firestore.FirebaseFirestore;

public final class StoreClient {
    public final FirebaseFirestore firestore;
    public final WorkQueue workQueue = new WorkQueue();

    public StoreClient(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }
}
