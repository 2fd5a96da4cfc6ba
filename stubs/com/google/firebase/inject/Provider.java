// Stand-in for Firebase's Provider (com.google.firebase.inject), as app.billing.BillingCallback uses it.
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
