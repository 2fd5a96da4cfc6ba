// Stand-in for Firestore's document-state flags (library internals), as app.billing.BillingTaskHandler uses it; only the members it uses.
package app.state;

public final class DocStates {
    /** whether the state has the given flag */
    public static boolean matches(int state, int flag) {
        return (state & flag) != 0;
    }
}
