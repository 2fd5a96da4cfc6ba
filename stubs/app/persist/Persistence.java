// Stand-in for Firestore's Persistence transaction operation (library internals), as app.billing.BillingTaskHandler uses it; only the members it uses.
package app.persist;

public final class Persistence {
    public interface Operation {
        Object call() throws Exception;
    }
}
