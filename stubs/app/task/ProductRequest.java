// Stand-in for Play Billing's QueryProductDetailsParams (and its Product), under the name the app calls it.
package app.task;

import java.util.List;

public final class ProductRequest {
    public final List<Product> products;

    public ProductRequest(Builder builder) {
        this.products = builder.products;
    }

    public static final class Builder {
        public List<Product> products;

        public Builder setProducts(List products) {
            this.products = products;
            return this;
        }
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public static final class Builder {
            public String productId;
            public String productType;

            /**
             * There is no check here, while Play Billing's build throws when the product id or
             * type is unset.
             */
            public Product build() {
                return new Product(this);
            }
        }
    }
}
