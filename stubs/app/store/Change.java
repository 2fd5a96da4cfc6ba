// Stand-in for Firestore's LocalViewChanges: the keys a target's view added and removed.
package app.store;

import collect.PersistentSet;
import com.google.firebase.firestore.model.DocumentKey;

public final class Change {
    public final int targetId;
    public final PersistentSet<DocumentKey> addedKeys;
    public final PersistentSet<DocumentKey> removedKeys;
    public final boolean isLimboFree;

    public Change(int targetId, PersistentSet<DocumentKey> addedKeys, PersistentSet<DocumentKey> removedKeys, boolean isLimboFree) {
        this.targetId = targetId;
        this.addedKeys = addedKeys;
        this.removedKeys = removedKeys;
        this.isLimboFree = isLimboFree;
    }
}
