// Stand-in for Firebase Auth's InternalAuthProvider, as app.billing.BillingCallback uses it; only the members it uses.
package com.google.firebase.auth.internal;

public interface InternalAuthProvider {
    String getUid();

    /** adds the credentials provider's id-token listener */
    void addIdTokenListener();
}
