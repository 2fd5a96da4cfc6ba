// Stand-in for Firestore's MutableDocument, as app.billing.BillingTaskHandler and app.billing.BillingCallback use it; only the members they use.
package app.model;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.SnapshotVersion;

public final class Document implements com.google.firebase.firestore.model.Document {
    public final DocumentKey key;
    public SnapshotVersion version;
    /** document state flags */
    public int state;
    /** when the document was read */
    public SnapshotVersion readTime = new SnapshotVersion(0L);

    public Document(DocumentKey key, SnapshotVersion version, int state) {
        this.key = key;
        this.version = version;
        this.state = state;
    }

    public static Document newInvalidDocument(DocumentKey key) {
        return new Document(key, new SnapshotVersion(0L), 0);
    }

    @Override
    public DocumentKey getKey() {
        return key;
    }

    @Override
    public SnapshotVersion getReadTime() {
        return readTime;
    }
}
