// Stand-in for a deferred component (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package FWMu7HP9UZNjB4NXOFg6doN;

public interface HAMdSK6bSU0f8dJc {
    /** whenAvailable */
    void ReG3t07bAm(AOSdH0cI7D07C handler);
}
