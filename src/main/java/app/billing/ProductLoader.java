/*
 * Starts billing queries once a setup result arrives with code 0; any other code does nothing. On
 * success it always asks the activity's billingClient for existing purchases of type "inapp" and
 * "subs". Remote config flags gate two further product-detail queries: the three coin products
 * when "iapsEnabled" is 1, and the configured subscription when "subscriptionEnabled" is 1. Each
 * query passes its response to a separate handler built with this loader.
 */
package app.billing;

import java.util.Arrays;
import java.util.Collections;
import app.db.VersionedConfigReader;
import app.handlers.ProductDetailsHandler;
import app.task.Payload;
import app.task.ProductRequest;
import app.task.Result;
import app.task.TaskCallback;

import com.MainActivity;
import com.MyApplication;

public final class ProductLoader implements TaskCallback {
    public final MainActivity activity;
    public final String subscriptionId;

    /**
     * Expects a setup result, where code 0 is success; with any other code no query is sent.
     */
    public final void queryProducts(Result result) {
        if (result.code == 0) {
            // A missing key reads as the default 0 and counts as disabled; only exactly 1 enables,
            // so a value of 2 also skips the coin query.
            if (VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "iapsEnabled", 0L) == 1) {
                ProductRequest.Product.Builder builder = new ProductRequest.Product.Builder();
                builder.productId = "coins_1";
                builder.productType = "inapp";
                ProductRequest.Product product = builder.build();
                ProductRequest.Product.Builder builder2 = new ProductRequest.Product.Builder();
                builder2.productId = "coins_2";
                builder2.productType = "inapp";
                ProductRequest.Product product2 = builder2.build();
                ProductRequest.Product.Builder builder3 = new ProductRequest.Product.Builder();
                builder3.productId = "coins_3";
                builder3.productType = "inapp";
                // The three in-app products go into one request in the fixed order coins_1,
                // coins_2, coins_3.
                java.util.List products = Arrays.asList(product, product2, builder3.build());
                ProductRequest.Builder requestBuilder = new ProductRequest.Builder();
                requestBuilder.setProducts(products);
                ProductRequest productRequest = new ProductRequest(requestBuilder);
                this.activity.billingClient.queryProductDetails(productRequest, new ProductDetailsHandler(this, 1));
            }
            Payload.PayloadBuilder inappPayload = new Payload.PayloadBuilder();
            inappPayload.text = "inapp";
            // Both purchase queries run whether or not either flag is set, and each type has its
            // own listener.
            this.activity.billingClient.queryPurchasesAsync(new Payload(inappPayload), new ResponseListener(this, 1));
            Payload.PayloadBuilder subsPayload = new Payload.PayloadBuilder();
            subsPayload.text = "subs";
            this.activity.billingClient.queryPurchasesAsync(new Payload(subsPayload), new CallbackDispatcher(this, 1));
            if (VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "subscriptionEnabled", 0L) == 1) {
                ProductRequest.Product.Builder subscriptionBuilder = new ProductRequest.Product.Builder();
                // The id comes from the constructor and is also given to the handler, so the
                // response can be matched to this subscription.
                subscriptionBuilder.productId = this.subscriptionId;
                subscriptionBuilder.productType = "subs";
                java.util.List subscriptions = Collections.singletonList(subscriptionBuilder.build());
                ProductRequest.Builder subscriptionRequestBuilder = new ProductRequest.Builder();
                subscriptionRequestBuilder.setProducts(subscriptions);
                ProductRequest subscriptionRequest = new ProductRequest(subscriptionRequestBuilder);
                this.activity.billingClient.queryProductDetails(subscriptionRequest, new ResultCallback(0, this, this.subscriptionId));
            }
        }
    }

    /**
     * The subscription id is fixed per loader, so a different subscription needs a new instance.
     */
    public ProductLoader(MainActivity activity, String subscriptionId) {
        this.activity = activity;
        this.subscriptionId = subscriptionId;
    }
}
