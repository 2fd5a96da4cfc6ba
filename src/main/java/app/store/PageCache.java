/*
 * Keeps entry records in memory in a hash map keyed by lookup key, and tracks the largest index
 * and sequence seen so far. A reference index groups document keys by an integer id. put (and
 * store, which delegates to it) updates the map and both maxima. insertAll and removeAll first
 * change the reference index and only then tell the host's key observer about each key. getBucket
 * reads back the keys held under one id.
 */
package app.store;

import collect.PersistentSet;
import java.util.HashMap;
import java.util.Iterator;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.SnapshotVersion;
import query.LookupKey;
import refs.ReferenceIndex;

public final class PageCache implements EntryStore {
    public final CacheHost host;
    /**
     * A second put with an equal lookup key replaces the earlier record.
     */
    public final HashMap entries = new HashMap();
    public final ReferenceIndex pending = new ReferenceIndex(4);
    public SnapshotVersion state;
    /**
     * Starts at 0, so records with a negative index never raise it.
     */
    public int maxIndex;
    public long maxSequence;

    public PageCache(CacheHost host) {
        this.state = SnapshotVersion.NONE;
        this.maxSequence = 0L;
        this.host = host;
    }
    @Override
    public final SnapshotVersion getState() { return this.state; }
    @Override
    public final int getMaxIndex() { return this.maxIndex; }
    @Override
    public final void setState(SnapshotVersion s) { this.state = s; }
    @Override
    public final void store(EntryRecord e) { this.put(e); }

    @Override
    public final EntryRecord find(LookupKey key) {
        return (EntryRecord)this.entries.get(key);
    }

    @Override
    public final void put(EntryRecord e) {
        this.entries.put(e.lookupKey, e);
        // The maxima only grow: if index 7 is replaced by a record with index 3 under the same
        // key, maxIndex stays 7.
        if (e.index > this.maxIndex) {
            this.maxIndex = e.index;
        }
        if (e.sequence > this.maxSequence) {
            this.maxSequence = e.sequence;
        }
    }

    @Override
    public final void insertAll(PersistentSet<DocumentKey> set, int sequence) {
        ReferenceIndex index = this.pending;
        // Each key is recorded under the given id in both of the index's sets.
        for (Iterator<DocumentKey> it = set.iterator(); it.hasNext(); ) {
            KeyReference reference = new KeyReference(sequence, it.next());
            // Each insert returns a set that is written back to the field, so both fields must be
            // updated for every reference.
            index.byKey = index.byKey.insert(reference);
            index.byGroup = index.byGroup.insert(reference);
        }
        KeyObserver observer = this.host.keyObserver;

        // The observer runs only after every key is in the index, so a callback that calls
        // getBucket sees the whole batch.
        for (Iterator<DocumentKey> it = set.iterator(); it.hasNext(); ) {
            DocumentKey key = it.next();
            observer.onKeyAdded(key);
        }

    }

    @Override
    public final void removeAll(PersistentSet<DocumentKey> set, int sequence) {
        ReferenceIndex index = this.pending;
        for (Iterator<DocumentKey> it = set.iterator(); it.hasNext(); ) {
            KeyReference reference = new KeyReference(sequence, it.next());
            index.byKey = index.byKey.remove(reference);
            index.byGroup = index.byGroup.remove(reference);
        }
        KeyObserver observer = this.host.keyObserver;

        // As in insertAll, callbacks start only after every key has been dropped from the index.
        for (Iterator<DocumentKey> it = set.iterator(); it.hasNext(); ) {
            DocumentKey key = it.next();
            observer.onKeyRemoved(key);
        }

    }

    @Override
    public final PersistentSet<DocumentKey> getBucket(int sequenceNumber) {
        return this.pending.keysFor(sequenceNumber);
    }
}
