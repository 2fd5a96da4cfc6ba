// Stand-in for Firestore's TargetCache interface.
package app.store;

import collect.PersistentSet;
import model.EntryKey;
import model.StoreState;
import query.LookupKey;

public interface EntryStore {
    StoreState getState();

    int getMaxIndex();

    void setState(StoreState state);

    void store(EntryRecord record);

    EntryRecord find(LookupKey key);

    void put(EntryRecord record);

    void insertAll(PersistentSet<EntryKey> keys, int id);

    void removeAll(PersistentSet<EntryKey> keys, int id);

    PersistentSet<EntryKey> getBucket(int id);
}
