// Stand-in for Firestore's Persistence transaction operation (library internals, renamed) as app.billing.BillingTaskHandler names it; only the members it uses.
package app.persist;

public final class Persistence {
    public interface Operation {
        Object call() throws Exception;
    }
}
