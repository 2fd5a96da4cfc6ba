// Stand-in for Firestore's DeleteMutation (library internals), for app.billing.SetupDialogListener's inlined DocumentReference.delete(); only the members it uses.
package store.mutation;

public final class DeleteOperation {
    /** the document's path, "collection/id" */
    public final String key;
    public final Condition condition;

    public DeleteOperation(String key, Condition condition) {
        this.key = key;
        this.condition = condition;
    }
}
