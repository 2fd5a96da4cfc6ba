// Stand-in for Firestore's PatchMutation (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package BtYN2XBxmMk0Ms2PaEgrSGuiSu;

public interface ybYmzwEDIGI4MjbEZRwh5wA4nLJN {
}
