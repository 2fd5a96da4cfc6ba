// Stand-in for Firestore's DocumentReference: a (target id, document key) pair compared by value.
package app.store;

import com.google.firebase.firestore.model.DocumentKey;

public final class ChangeEvent {
    public final int targetId;
    public final DocumentKey key;

    public ChangeEvent(int targetId, DocumentKey key) {
        this.targetId = targetId;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChangeEvent && ((ChangeEvent) o).targetId == targetId && ((ChangeEvent) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return 31 * targetId + key.hashCode();
    }
}
