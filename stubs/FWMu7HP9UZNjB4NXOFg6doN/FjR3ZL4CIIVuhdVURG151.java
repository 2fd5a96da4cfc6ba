// Stand-in for a deferred component that is not yet available (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package FWMu7HP9UZNjB4NXOFg6doN;

public class FjR3ZL4CIIVuhdVURG151 implements HAMdSK6bSU0f8dJc {
    @Override
    public void ReG3t07bAm(AOSdH0cI7D07C handler) {
    }
}
