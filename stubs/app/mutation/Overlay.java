// Stand-in for Firestore's Overlay, as app.billing.BillingCallback uses it; only the members it uses.
package app.mutation;

import app.model.DocKey;

public interface Overlay {
    DocKey getKey();

    Object getMutation();

    int getLargestBatchId();
}
