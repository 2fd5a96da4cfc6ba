// Stand-in for Firestore's LocalDocumentsView, as app.billing.BillingTaskHandler and app.billing.BillingCallback use it; only the members they use.
package app.store;

import com.google.firebase.firestore.model.DocumentKey;
import app.model.Document;
import app.mutation.Overlay;

import com.google.firebase.firestore.model.FieldIndex;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class DocumentView {
    public final Source source;
    public final DocumentOverlayCache documentOverlayCache;

    protected DocumentView(Source source, DocumentOverlayCache documentOverlayCache) {
        this.source = source;
        this.documentOverlayCache = documentOverlayCache;
    }

    /** recalculates and saves the overlays of the documents */
    public abstract void recompute(Map<DocumentKey, Object> documents);

    public abstract Map<DocumentKey, Object> getDocuments(Set<DocumentKey> keys);

    public abstract void populateOverlays(Map overlays, Set<DocumentKey> keys);

    public abstract Collection<Map.Entry<DocumentKey, com.google.firebase.firestore.model.Document>> computeViews(
            Map<DocumentKey, Document> documents, Map overlays, Set<DocumentKey> existenceStateChanged);

    /** the remote document cache */
    public interface Source {
        Map<DocumentKey, Object> getAll(Set keys);

        Map<DocumentKey, Document> getAll(String collectionGroup, FieldIndex.IndexOffset offset, int limit);

        Document get(DocumentKey key);
    }

    public interface DocumentOverlayCache {
        /** the overlays of the collection group changed after sinceBatchId, at most count */
        Map<DocumentKey, Overlay> getOverlays(int sinceBatchId, int count, String collectionGroup);
    }
}
