// Stand-in for Firestore's Document (com.google.firebase.firestore.model), as app.billing.BillingCallback uses it; only the members it uses.
package com.google.firebase.firestore.model;

import app.model.DocKey;
import app.model.Version;

public interface Document {
    DocKey getKey();

    Version getReadTime();
}
