// Stand-in for Play Billing's ProductDetails, under the name the app calls it: a listing the billing
// stand-in offers once a test has added it.
package app.task;

import java.util.ArrayList;
import java.util.List;

public final class Product {
    public final String productId;
    public final String productType;
    /** One-time offer (inapp listings). */
    public final Details details;
    /** Subscription offers (subs listings). */
    public final List<ProductSection> sections;

    public Product(String productId, String productType, Details details, List<ProductSection> sections) {
        this.productId = productId;
        this.productType = productType;
        this.details = details;
        this.sections = sections;
    }

    public Details getDetails() {
        return details;
    }

    public static final class Details {
        public final String title;

        public Details(String title) {
            this.title = title;
        }
    }

    /** A subscription offer. */
    public static final class ProductSection {
        public final PricingPhases group;

        public ProductSection(PricingPhases group) {
            this.group = group;
        }
    }

    public static final class PricingPhases {
        public final ArrayList<ProductItem> items;

        public PricingPhases(ArrayList<ProductItem> items) {
            this.items = items;
        }
    }

    /** A pricing phase: price in micros and its formatted text. */
    public static final class ProductItem {
        public final long amount;
        public final String label;

        public ProductItem(long amount, String label) {
            this.amount = amount;
            this.label = label;
        }
    }
}
