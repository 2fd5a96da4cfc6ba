// Stand-in for Firestore's LocalStore, as app.billing.BillingTaskHandler uses it; only the members it uses.
package app.store;

import com.google.firebase.firestore.model.DocumentKey;
import app.model.Document;
import com.google.firebase.firestore.model.SnapshotVersion;
import app.mutation.Write;

public final class Store {
    public final Pending flushPending;
    public final DocumentCache documentCache;
    public final BatchCache batchCache;
    public final DocumentView documentView;

    public Store(Pending pending, DocumentCache documentCache, BatchCache batchCache, DocumentView documentView) {
        this.flushPending = pending;
        this.documentCache = documentCache;
        this.batchCache = batchCache;
        this.documentView = documentView;
    }

    /** the mutation queue */
    public interface Pending {
        void flushPending(Write batch, com.google.protobuf.ByteString streamToken);

        void remove(Write batch);

        void verify();
    }

    /** the remote document cache */
    public interface DocumentCache {
        Document get(DocumentKey key);

        void add(Document document, SnapshotVersion readTime);
    }

    public interface BatchCache {
        void removeBatch(int batchId);
    }
}
