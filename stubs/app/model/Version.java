// Stand-in for Firestore's SnapshotVersion (library internals, renamed) as app.billing.BillingTaskHandler names it; only the members it uses.
package app.model;

public final class Version implements Comparable<Version> {
    public final long micros;

    public Version(long micros) {
        this.micros = micros;
    }

    @Override
    public int compareTo(Version other) {
        return Long.compare(micros, other.micros);
    }
}
