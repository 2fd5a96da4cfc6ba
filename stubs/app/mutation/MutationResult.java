// Stand-in for Firestore's MutationResult (library internals, renamed) as app.billing.BillingTaskHandler names it; only the members it uses.
package app.mutation;

import java.util.List;

public final class MutationResult {
    /** transform results */
    public final List<Object> values;

    public MutationResult(List<Object> values) {
        this.values = values;
    }
}
