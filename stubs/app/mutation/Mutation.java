// Stand-in for Firestore's Mutation (library internals), as app.billing.BillingTaskHandler uses it; only the members it uses.
package app.mutation;

import com.google.firebase.firestore.model.DocumentKey;
import app.model.Document;

public abstract class Mutation {
    public final DocumentKey key;

    protected Mutation(DocumentKey key) {
        this.key = key;
    }

    /** applies the server's result to the local document */
    public abstract void applyResult(Document document, MutationResult result);
}
