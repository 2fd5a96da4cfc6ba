// Stand-in for Firestore's ImmutableSortedMap (library internals), as app.billing.BillingTaskHandler uses it; only the members it uses.
package app.collection;

public interface KeyMap {
    Object get(Object key);
}
