// Stand-in for Firestore's SnapshotVersion (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package waxEBuqvyTXwK3w5PFvytvs;

public final class ewRKDGgDpDG3owCUkBIl8AQ6 implements Comparable<ewRKDGgDpDG3owCUkBIl8AQ6> {
    public final long micros;

    public ewRKDGgDpDG3owCUkBIl8AQ6(long micros) {
        this.micros = micros;
    }

    @Override
    public int compareTo(ewRKDGgDpDG3owCUkBIl8AQ6 other) {
        return Long.compare(micros, other.micros);
    }
}
