// Stand-in for Firestore's TargetData as the target cache keeps it: target, target id and sequence number.
package app.store;

import query.LookupKey;

public final class EntryRecord {
    public final LookupKey lookupKey;
    public final int index;
    public final long sequence;

    public EntryRecord(LookupKey lookupKey, int index, long sequence) {
        this.lookupKey = lookupKey;
        this.index = index;
        this.sequence = sequence;
    }
}
