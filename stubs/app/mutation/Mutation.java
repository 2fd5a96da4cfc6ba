// Stand-in for Firestore's Mutation (library internals, renamed) as app.billing.BillingTaskHandler names it; only the members it uses.
package app.mutation;

import app.model.DocKey;
import app.model.Document;

public abstract class Mutation {
    public final DocKey key;

    protected Mutation(DocKey key) {
        this.key = key;
    }

    /** applies the server's result to the local document */
    public abstract void applyResult(Document document, MutationResult result);
}
