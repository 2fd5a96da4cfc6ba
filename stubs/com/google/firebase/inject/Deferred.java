// Stand-in for Firebase's Deferred and its DeferredHandler (com.google.firebase.inject), as app.billing.BillingCallback uses them.
package com.google.firebase.inject;

public final class Deferred {
    public interface DeferredHandler {
        void handle(Provider provider);
    }
}
