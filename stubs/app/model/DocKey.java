// Stand-in for Firestore's DocumentKey (library internals, renamed) as app.billing.BillingTaskHandler names it; only the members it uses.
package app.model;

public final class DocKey {
    public final String path;

    public DocKey(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocKey && path.equals(((DocKey) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
