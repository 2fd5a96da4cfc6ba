// Stand-in for Play Billing's BillingClient (com.android.billingclient.api). No store is reached: it offers
// only the listings a test adds and holds only the purchases a test sets, so by default every answer is
// unpaid (no purchases, a launched flow ends USER_CANCELED).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import app.task.AckParams;
import app.task.AcknowledgeParams;
import app.task.Payload;
import app.task.Product;
import app.task.ProductRequest;
import app.task.PurchasesCallback;
import app.task.Result;
import app.task.TaskCallback;
import app.task.TaskHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Every listener is called at once on the caller's thread, where Play Billing answers
 * asynchronously on the main thread.
 */
public class BillingClient {
    private final PurchasesUpdatedListener listener;
    private final List<Product> listings = new ArrayList<>();
    private final List<Purchase> paid = new ArrayList<>();
    private final List<String> paidTypes = new ArrayList<>();

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: the store offers this listing. */
    public void addProduct(Product product) {
        listings.add(product);
    }

    /** Test hook: the account pays for (and then holds) this purchase of the given product type. */
    public void setPurchase(String productType, Purchase purchase) {
        paid.add(purchase);
        paidTypes.add(productType);
    }

    /** startConnection */
    public void nLVIdA8SlDUu4o(TaskCallback stateListener) {
        // Reports code 0 (OK) at once and never reports a disconnect, since nothing connects.
        stateListener.queryProducts(new Result(0));
    }

    /** queryProductDetailsAsync */
    public void queryProductDetails(ProductRequest request, ProductDetailsResponseListener responseListener) {
        List<Product> found = new ArrayList<>();
        for (ProductRequest.Product wanted : request.products) {
            for (Product listing : listings) {
                if (listing.productId.equals(wanted.productId) && listing.productType.equals(wanted.productType)) {
                    found.add(listing);
                }
            }
        }
        responseListener.onProductDetailsResponse(new Result(0), found);
    }

    public void queryPurchasesAsync(Payload params, PurchasesCallback responseListener) {
        List<Purchase> owned = new ArrayList<>();
        for (int i = 0; i < paid.size(); i++) {
            if (paidTypes.get(i).equals(params.text)) {
                owned.add(paid.get(i));
            }
        }
        responseListener.onPurchases(owned);
    }

    /** Buys the first product: OK with the test-set purchase that covers it, else USER_CANCELED. */
    public Result launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.productId;
        for (Purchase purchase : paid) {
            if (purchase.ye1Z78nW5ajqCUqWFx8fBQK7PhA().contains(productId)) {
                List<Purchase> bought = new ArrayList<>();
                bought.add(purchase);
                listener.onPurchasesUpdated(new Result(0), bought);
                return new Result(0);
            }
        }
        listener.onPurchasesUpdated(new Result(1), null);
        return new Result(0);
    }

    public void acknowledgePurchase(AcknowledgeParams params, TaskHandler responseListener) {
        Purchase purchase = find(params.purchaseToken);
        if (purchase != null) {
            try {
                // The only change acknowledging makes is this JSON flag; an unknown token changes
                // nothing.
                purchase.neQyjwNGWPv0vgvWycTqwTyT2YIh.put("acknowledged", true);
            } catch (org.json.JSONException ignored) {
            }
        }
        // Called with no result code, even for an unknown token, where Play Billing passes a
        // BillingResult.
        responseListener.onPurchaseAcknowledged();
    }

    /** consumeAsync: the purchase is no longer held. */
    public void Lr0dzRjGinffglx(AckParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = find(params.purchaseToken);
        int index = paid.indexOf(purchase);
        if (index >= 0) {
            paid.remove(index);
            paidTypes.remove(index);
        }
        // Code 8 is ITEM_NOT_OWNED in Play Billing, given here when the token matches no held
        // purchase.
        responseListener.onConsumeResponse(new Result(purchase != null ? 0 : 8), params.purchaseToken);
    }

    private Purchase find(String token) {
        for (Purchase purchase : paid) {
            if (purchase.getPurchaseToken().equals(token)) {
                return purchase;
            }
        }
        return null;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing in this stub; build never checks it.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
