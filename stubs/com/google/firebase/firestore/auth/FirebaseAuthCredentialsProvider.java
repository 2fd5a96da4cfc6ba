// Stand-in for Firestore's FirebaseAuthCredentialsProvider (com.google.firebase.firestore.auth), as app.billing.BillingCallback uses it; only the members it uses.
package com.google.firebase.firestore.auth;

import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.firestore.util.Listener;

public final class FirebaseAuthCredentialsProvider {
    public InternalAuthProvider internalAuthProvider;
    public int tokenCounter;
    public Listener<User> changeListener;
}
