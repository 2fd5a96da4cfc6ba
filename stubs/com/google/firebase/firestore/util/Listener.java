// Stand-in for Firestore's Listener (com.google.firebase.firestore.util), as app.billing.BillingCallback uses it.
package com.google.firebase.firestore.util;

public interface Listener<T> {
    void onValue(T value);
}
