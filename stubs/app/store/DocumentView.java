// Stand-in for Firestore's LocalDocumentsView as app.billing.BillingTaskHandler and app.billing.BillingCallback name it; only the members they use.
package app.store;

import app.model.DocKey;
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
    public abstract void recompute(Map<DocKey, Object> documents);

    public abstract Map<DocKey, Object> getDocuments(Set<DocKey> keys);

    public abstract void populateOverlays(Map overlays, Set<DocKey> keys);

    public abstract Collection<Map.Entry<DocKey, com.google.firebase.firestore.model.Document>> computeViews(
            Map<DocKey, Document> documents, Map overlays, Set<DocKey> existenceStateChanged);

    /** the remote document cache */
    public interface Source {
        Map<DocKey, Object> getAll(Set keys);

        Map<DocKey, Document> getAll(String collectionGroup, FieldIndex.IndexOffset offset, int limit);

        Document get(DocKey key);
    }

    public interface DocumentOverlayCache {
        /** the overlays of the collection group changed after sinceBatchId, at most count */
        Map<DocKey, Overlay> getOverlays(int sinceBatchId, int count, String collectionGroup);
    }
}
