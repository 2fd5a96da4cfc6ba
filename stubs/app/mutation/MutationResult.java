// Stand-in for Firestore's MutationResult (library internals), as app.billing.BillingTaskHandler uses it; only the members it uses.
package app.mutation;

import java.util.List;

public final class MutationResult {
    /** transform results */
    public final List<Object> values;

    public MutationResult(List<Object> values) {
        this.values = values;
    }
}
