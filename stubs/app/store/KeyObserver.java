// Stand-in for Firestore's ReferenceDelegate: told of each key added to or removed from a target.
package app.store;

import model.EntryKey;

public interface KeyObserver {
    void onKeyAdded(EntryKey key);

    void onKeyRemoved(EntryKey key);
}
