// Stand-in for Firestore's MutationBatch (library internals), as app.billing.BillingTaskHandler uses it; only the members it uses.
package app.mutation;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Write {
    public final int batchId;
    public final List<Mutation> mutations;

    public Write(int batchId, List<Mutation> mutations) {
        this.batchId = batchId;
        this.mutations = mutations;
    }

    public Set<DocumentKey> getKeys() {
        Set<DocumentKey> keys = new LinkedHashSet<>();
        for (Mutation mutation : mutations) {
            keys.add(mutation.key);
        }
        return keys;
    }
}
