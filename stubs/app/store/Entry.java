// Stand-in for Firestore's TargetData: a target's state, replaced (never changed) on update.
package app.store;

import com.google.firebase.firestore.model.SnapshotVersion;

/**
 * This stub only holds fields, while the real TargetData also has with-methods that return updated
 * copies.
 */
public final class Entry {
    public final int targetId;
    public final Object purpose;
    public final Object resumeToken;
    public final Object readTime;
    public final SnapshotVersion snapshotVersion;
    public final SnapshotVersion lastLimboFreeSnapshotVersion;
    public final Object extra;

    public Entry(int targetId, Object purpose, Object resumeToken, Object readTime, SnapshotVersion snapshotVersion,
            SnapshotVersion lastLimboFreeSnapshotVersion, Object extra) {
        this.targetId = targetId;
        this.purpose = purpose;
        this.resumeToken = resumeToken;
        this.readTime = readTime;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.extra = extra;
    }
}
