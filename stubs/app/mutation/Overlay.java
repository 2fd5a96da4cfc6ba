// Stand-in for Firestore's Overlay, as app.billing.BillingCallback uses it; only the members it uses.
package app.mutation;

import com.google.firebase.firestore.model.DocumentKey;

public interface Overlay {
    DocumentKey getKey();

    Object getMutation();

    int getLargestBatchId();
}
