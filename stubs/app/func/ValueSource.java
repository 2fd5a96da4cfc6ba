// Stand-in for a library Supplier, as app.billing.BillingTaskHandler and app.billing.BillingCallback use it; only the members they use.
package app.func;

public interface ValueSource {
    Object get();
}
