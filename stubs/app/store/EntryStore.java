// Stand-in for Firestore's TargetCache interface.
package app.store;

import collect.PersistentSet;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.SnapshotVersion;
import query.LookupKey;

public interface EntryStore {
    SnapshotVersion getState();

    int getMaxIndex();

    void setState(SnapshotVersion state);

    void store(EntryRecord record);

    EntryRecord find(LookupKey key);

    void put(EntryRecord record);

    void insertAll(PersistentSet<DocumentKey> keys, int id);

    void removeAll(PersistentSet<DocumentKey> keys, int id);

    PersistentSet<DocumentKey> getBucket(int id);
}
