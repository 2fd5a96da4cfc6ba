// Stand-in for Firestore's MutableDocument as app.billing.BillingTaskHandler and app.billing.BillingCallback name it; only the members they use.
package app.model;

public final class Document implements com.google.firebase.firestore.model.Document {
    public final DocKey key;
    public Version version;
    /** document state flags */
    public int state;
    /** when the document was read */
    public Version readTime = new Version(0L);

    public Document(DocKey key, Version version, int state) {
        this.key = key;
        this.version = version;
        this.state = state;
    }

    public static Document newInvalidDocument(DocKey key) {
        return new Document(key, new Version(0L), 0);
    }

    @Override
    public DocKey getKey() {
        return key;
    }

    @Override
    public Version getReadTime() {
        return readTime;
    }
}
