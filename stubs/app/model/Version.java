// Stand-in for Firestore's SnapshotVersion as app.billing.BillingTaskHandler and app.billing.BillingCallback name it; only the members they use.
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
