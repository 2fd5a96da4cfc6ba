package app.billing;

import app.task.PurchasesCallback;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Owned coin purchases found at startup: one that is bought but not yet acknowledged was never
 * credited, so it goes through the same completion as a fresh purchase.
 */
public final class ResponseListener implements PurchasesCallback {
    public final ProductLoader loader;
    public final int kind;

    public ResponseListener(ProductLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final void onPurchases(List purchases) {
        for (Purchase purchase : (List<Purchase>) purchases) {
            // purchaseState 4 is pending; a missing "acknowledged" entry counts as acknowledged
            if (purchase.neQyjwNGWPv0vgvWycTqwTyT2YIh.optInt("purchaseState", 1) != 4
                    && !purchase.neQyjwNGWPv0vgvWycTqwTyT2YIh.optBoolean("acknowledged", true)) {
                loader.activity.handlePurchase(purchase);
            }
        }
    }
}
