// Stand-in for a listener-set event (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package UiA1xgFEhwfLoFDQxa3k3IsyE;

public interface ChS6nS4MKn910BRTwX1 {
    void invoke(Object listener);
}
