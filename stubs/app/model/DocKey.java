// Stand-in for Firestore's DocumentKey as app.billing.BillingTaskHandler and app.billing.BillingCallback name it; only the members they use.
package app.model;

public final class DocKey implements Comparable<DocKey> {
    public final String path;

    public DocKey(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(DocKey other) {
        return path.compareTo(other.path);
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
