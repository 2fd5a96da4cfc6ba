// Stand-in for Firestore's Overlay (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package BtYN2XBxmMk0Ms2PaEgrSGuiSu;

import waxEBuqvyTXwK3w5PFvytvs.oxi3kmFbrw2u;

public interface UrZL52nw8UpN39 {
    /** key */
    oxi3kmFbrw2u ye1Z78nW5ajqCUqWFx8fBQK7PhA();

    /** mutation */
    Object neQyjwNGWPv0vgvWycTqwTyT2YIh();

    /** largest batch id */
    int ReG3t07bAm();
}
