// Stand-in for Firestore's LocalDocumentsView (library internals, renamed) as app.billing.BillingTaskHandler names it; only the members it uses.
package app.store;

import app.model.DocKey;

import java.util.Map;
import java.util.Set;

public abstract class DocumentView {
    public final Source source;

    protected DocumentView(Source source) {
        this.source = source;
    }

    /** recalculates and saves the overlays of the documents */
    public abstract void recompute(Map<DocKey, Object> documents);

    public abstract Map<DocKey, Object> getDocuments(Set<DocKey> keys);

    public interface Source {
        Map<DocKey, Object> getAll(Set keys);
    }
}
