// Stand-in for Firestore's Target: a query target compared by its canonical id.
package query;

public final class LookupKey {
    public final String canonicalId;

    public LookupKey(String canonicalId) {
        this.canonicalId = canonicalId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LookupKey && ((LookupKey) o).canonicalId.equals(canonicalId);
    }

    @Override
    public int hashCode() {
        return canonicalId.hashCode();
    }
}
