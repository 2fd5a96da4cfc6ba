// Stand-in for a deferred component's handler (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package FWMu7HP9UZNjB4NXOFg6doN;

public interface AOSdH0cI7D07C {
}
