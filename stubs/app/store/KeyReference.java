// Stand-in for Firestore's DocumentReference: an (id, document key) pair compared by value.
package app.store;

import com.google.firebase.firestore.model.DocumentKey;

public final class KeyReference {
    public final int id;
    public final DocumentKey key;

    public KeyReference(int id, DocumentKey key) {
        this.id = id;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyReference && ((KeyReference) o).id == id && ((KeyReference) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return 31 * id + key.hashCode();
    }
}
