// Stand-in for Firestore's LocalDocumentsResult, as app.billing.BillingCallback uses it; only the members it uses.
package app.store;

import com.google.firebase.firestore.model.DocumentKey;

import com.google.firebase.firestore.model.Document;

import java.util.Collection;
import java.util.Map;

public final class LocalDocumentsResult {
    public final int batchId;
    public final Collection<Map.Entry<DocumentKey, Document>> documents;

    private LocalDocumentsResult(int batchId, Collection<Map.Entry<DocumentKey, Document>> documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    /**
     * This keeps the given collection as it is, while the real factory builds a sorted map of
     * documents from overlayed documents.
     */
    public static LocalDocumentsResult fromOverlayedDocuments(int batchId, Collection<Map.Entry<DocumentKey, Document>> documents) {
        return new LocalDocumentsResult(batchId, documents);
    }
}
