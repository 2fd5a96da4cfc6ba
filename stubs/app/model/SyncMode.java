// Stand-in for Firestore's SnapshotVersion: a point in time in microseconds.
package app.model;

public final class SyncMode {
    public final long micros;

    public SyncMode(long micros) {
        this.micros = micros;
    }
}
