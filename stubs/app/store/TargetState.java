// Stand-in for Firestore's LocalStore state: local view references, persistence and target data by id.
package app.store;

import com.google.firebase.firestore.model.DocumentKey;

import refs.ReferenceIndex;

import java.util.HashMap;
import java.util.Map;

public final class TargetState {
    public final ReferenceIndex references = new ReferenceIndex();
    public final Map<Integer, Entry> entries = new HashMap<>();
    public final Persistence store;

    public TargetState(Persistence store) {
        this.store = store;
    }

    public interface Persistence {
        ReferenceDelegate removeIndex();
    }

    public interface ReferenceDelegate {
        void into(DocumentKey key);
    }
}
