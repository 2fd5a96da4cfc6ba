// Stand-in for Firestore's Document (com.google.firebase.firestore.model), as app.billing.BillingCallback uses it; only the members it uses.
package com.google.firebase.firestore.model;

public interface Document {
    DocumentKey getKey();

    SnapshotVersion getReadTime();
}
