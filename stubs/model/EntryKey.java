// Stand-in for Firestore's DocumentKey: a document path compared by value.
package model;

public final class EntryKey {
    public final String path;

    public EntryKey(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EntryKey && ((EntryKey) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
