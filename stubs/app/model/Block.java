// Stand-in for Firestore's DocumentKey: a document path compared by value.
package app.model;

public final class Block {
    public final String path;

    public Block(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Block && ((Block) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
