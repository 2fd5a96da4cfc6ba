/*
 * Takes the store's product-details reply and, on result code 0, replaces the activity's coin
 * listings, the list findProduct searches by product id. Any other code leaves the earlier
 * listings in place.
 */
package app.handlers;

import app.billing.ProductLoader;
import app.task.Product;
import app.task.Result;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * Keeps the coin listings the store returned, for MainActivity.findProduct.
 */
public final class ProductDetailsHandler implements ProductDetailsResponseListener {
    public final ProductLoader loader;
    public final int kind;

    public ProductDetailsHandler(ProductLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final void onProductDetailsResponse(Result result, List<Product> products) {
        // Code 0 is the only success case checked here.
        if (result.code == 0) {
            loader.activity.coinProducts = products;
        }
    }
}
