// Stand-in for Firestore's MutationBatchResult, as app.billing.BillingTaskHandler uses it; only the members it uses.
package app.mutation;

public final class MutationBatchResult {
    public final Object batch;
    public final Object streamToken;
    public final Object docVersions;
    public final Object mutationResults;
    public final Object commitVersion;

    public MutationBatchResult(Object batch, Object streamToken, Object docVersions, Object mutationResults, Object commitVersion) {
        this.batch = batch;
        this.streamToken = streamToken;
        this.docVersions = docVersions;
        this.mutationResults = mutationResults;
        this.commitVersion = commitVersion;
    }
}
