// Stand-in for Firestore's mutation Precondition (library internals), for app.billing.SetupDialogListener's inlined DocumentReference.delete(); only the members it uses.
package store.mutation;

public final class Condition {
    public static final Condition NONE = new Condition();
}
