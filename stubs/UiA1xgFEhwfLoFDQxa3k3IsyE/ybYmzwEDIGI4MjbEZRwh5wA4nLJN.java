// Stand-in for a value listener (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package UiA1xgFEhwfLoFDQxa3k3IsyE;

public interface ybYmzwEDIGI4MjbEZRwh5wA4nLJN<T> {
    void ReG3t07bAm(T value);
}
