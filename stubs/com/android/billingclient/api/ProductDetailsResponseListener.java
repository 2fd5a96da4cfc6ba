// Stand-in for Play Billing's ProductDetailsResponseListener (com.android.billingclient.api).
package com.android.billingclient.api;

import app.task.Product;
import app.task.Result;

import java.util.List;

public interface ProductDetailsResponseListener {
    /**
     * Play Billing gives this callback a BillingResult, but this stub takes the app's own Result
     * type instead.
     */
    void onProductDetailsResponse(Result result, List<Product> products);
}
