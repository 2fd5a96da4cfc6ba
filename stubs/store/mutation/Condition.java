// Stand-in for Firestore's mutation Precondition (library internals) as app.billing.SetupDialogListener names it (its inlined DocumentReference.delete()); only the members it uses.
package store.mutation;

public final class Condition {
    public static final Condition NONE = new Condition();
}
