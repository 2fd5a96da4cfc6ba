// Stand-in for Firestore's User (com.google.firebase.firestore.auth), as app.billing.BillingCallback uses it; only the members it uses.
package com.google.firebase.firestore.auth;

public final class User {
    public static final User UNAUTHENTICATED = new User(null);

    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }
}
