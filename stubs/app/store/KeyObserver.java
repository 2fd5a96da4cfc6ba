// Stand-in for Firestore's ReferenceDelegate: told of each key added to or removed from a target.
package app.store;

import com.google.firebase.firestore.model.DocumentKey;

public interface KeyObserver {
    void onKeyAdded(DocumentKey key);

    void onKeyRemoved(DocumentKey key);
}
