// Stand-in for Firestore's SnapshotVersion (com.google.firebase.firestore.model): a point in time in microseconds; NONE is time zero.
package com.google.firebase.firestore.model;

public final class SnapshotVersion implements Comparable<SnapshotVersion> {
    public static final SnapshotVersion NONE = new SnapshotVersion(0L);

    public final long micros;

    public SnapshotVersion(long micros) {
        this.micros = micros;
    }

    @Override
    public int compareTo(SnapshotVersion other) {
        return Long.compare(micros, other.micros);
    }
}
