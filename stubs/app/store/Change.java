// Stand-in for Firestore's LocalViewChanges: the keys a target's view added and removed.
package app.store;

import app.collection.Sequence;
import app.model.Block;

public final class Change {
    public final int targetId;
    public final Sequence<Block> addedKeys;
    public final Sequence<Block> removedKeys;
    public final boolean isLimboFree;

    public Change(int targetId, Sequence<Block> addedKeys, Sequence<Block> removedKeys, boolean isLimboFree) {
        this.targetId = targetId;
        this.addedKeys = addedKeys;
        this.removedKeys = removedKeys;
        this.isLimboFree = isLimboFree;
    }
}
