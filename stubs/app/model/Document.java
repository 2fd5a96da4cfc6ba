// Stand-in for Firestore's MutableDocument (library internals, renamed) as app.billing.BillingTaskHandler names it; only the members it uses.
package app.model;

public final class Document {
    public final DocKey key;
    public Version version;
    /** document state flags */
    public int state;

    public Document(DocKey key, Version version, int state) {
        this.key = key;
        this.version = version;
        this.state = state;
    }
}
