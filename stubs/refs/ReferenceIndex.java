// Stand-in for Firestore's ReferenceSet: (id, key) references held in two sets, looked up by id.
package refs;

import app.store.KeyReference;
import collect.PersistentSet;
import com.google.firebase.firestore.model.DocumentKey;

public final class ReferenceIndex {
    public PersistentSet<KeyReference> byKey = new PersistentSet<>();
    public PersistentSet<KeyReference> byGroup = new PersistentSet<>();

    public ReferenceIndex() {
    }

    /** The int is a sizing hint; these sets need none. */
    public ReferenceIndex(int sizeHint) {
    }

    public PersistentSet<DocumentKey> keysFor(int id) {
        PersistentSet<DocumentKey> keys = new PersistentSet<>();
        for (KeyReference reference : byGroup) {
            if (reference.id == id) {
                keys = keys.insert(reference.key);
            }
        }
        return keys;
    }
}
