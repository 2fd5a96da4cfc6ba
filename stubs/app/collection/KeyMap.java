// Stand-in for Firestore's ImmutableSortedMap (library internals, renamed) as app.billing.BillingTaskHandler names it; only the members it uses.
package app.collection;

public interface KeyMap {
    Object get(Object key);
}
