// Stand-in for Firestore's LocalViewChanges: the keys a target's view added and removed.
package app.store;

import app.collection.Sequence;
import com.google.firebase.firestore.model.DocumentKey;

public final class Change {
    public final int targetId;
    public final Sequence<DocumentKey> addedKeys;
    public final Sequence<DocumentKey> removedKeys;
    public final boolean isLimboFree;

    public Change(int targetId, Sequence<DocumentKey> addedKeys, Sequence<DocumentKey> removedKeys, boolean isLimboFree) {
        this.targetId = targetId;
        this.addedKeys = addedKeys;
        this.removedKeys = removedKeys;
        this.isLimboFree = isLimboFree;
    }
}
