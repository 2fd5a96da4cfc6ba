// Stand-in for Firestore's IndexBackfiller, as app.billing.BillingCallback uses it; only the members it uses.
package app.store;

import java.util.function.Supplier;

public final class IndexBackfiller {
    public final Supplier<IndexManager> indexManagerOfCurrentUser;
    public final Supplier<DocumentView> localDocumentsViewOfCurrentUser;
    /** documents to backfill per run */
    public final int maxDocumentsToProcess;

    public IndexBackfiller(Supplier<IndexManager> indexManager, Supplier<DocumentView> localDocuments, int maxDocuments) {
        this.indexManagerOfCurrentUser = indexManager;
        this.localDocumentsViewOfCurrentUser = localDocuments;
        this.maxDocumentsToProcess = maxDocuments;
    }
}
