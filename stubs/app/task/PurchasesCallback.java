// Stand-in for Play Billing's PurchasesResponseListener, under the name the app calls it.
package app.task;

import java.util.List;

public interface PurchasesCallback {
    /** onQueryPurchasesResponse, without the BillingResult */
    void onPurchases(List purchases);
}
