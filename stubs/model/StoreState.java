// Stand-in for Firestore's SnapshotVersion: a point in time in microseconds; NONE is time zero.
package model;

public final class StoreState {
    public static final StoreState NONE = new StoreState(0L);

    public final long micros;

    public StoreState(long micros) {
        this.micros = micros;
    }
}
