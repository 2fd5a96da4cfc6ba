// Stand-in for Firestore's write of a batch of mutations (library internals), for app.billing.SetupDialogListener's inlined DocumentReference.delete(); only the members it uses.
// Applies the deletes to the client's store, then completes the source.
package store.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentReference;

import store.mutation.DeleteOperation;

import java.util.List;

public final class WriteTask implements Runnable {
    private final StoreClient client;
    private final List<DeleteOperation> mutations;
    private final TaskCompletionSource source;

    public WriteTask(StoreClient client, List mutations, TaskCompletionSource source, int kind) {
        this.client = client;
        this.mutations = mutations;
        this.source = source;
    }

    @Override
    public void run() {
        for (DeleteOperation mutation : mutations) {
            new DocumentReference(mutation.key, client.firestore).delete();
        }
        source.trySetResult(null);
    }
}
