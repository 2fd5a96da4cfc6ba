// Stand-in for a library Supplier (library internals, renamed) as app.billing.BillingTaskHandler names it; only the members it uses.
package app.func;

public interface ValueSource {
    Object get();
}
