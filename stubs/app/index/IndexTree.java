// Stand-in for Firestore's ReferenceSet: the (target id, key) references held in two sets.
package app.index;

import app.collection.Sequence;
import app.store.ChangeEvent;

public final class IndexTree {
    public Sequence<ChangeEvent> added = new Sequence<>();
    public Sequence<ChangeEvent> removed = new Sequence<>();
}
