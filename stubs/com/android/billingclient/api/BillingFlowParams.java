// Stand-in for Play Billing's BillingFlowParams (com.android.billingclient.api): the products to buy.
package com.android.billingclient.api;

import app.task.Product;

import java.util.List;

/**
 * build checks nothing here, unlike Play Billing, so an empty or null list fails only when
 * launchBillingFlow reads its first entry.
 */
public final class BillingFlowParams {
    public final List<ProductDetailsParams> productDetailsParamsList;

    BillingFlowParams(List<ProductDetailsParams> list) {
        this.productDetailsParamsList = list;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> list;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.list = list;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(list);
        }
    }

    public static final class ProductDetailsParams {
        public final Product productDetails;

        ProductDetailsParams(Product productDetails) {
            this.productDetails = productDetails;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private Product productDetails;

            public Builder setProductDetails(Product productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams(productDetails);
            }
        }
    }
}
