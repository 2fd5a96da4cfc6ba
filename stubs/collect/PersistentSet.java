// Stand-in for Firestore's ImmutableSortedSet: an immutable set whose insert/remove return a new set.
package collect;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Iterates in insertion order, unlike Firestore's ImmutableSortedSet, which iterates in its
 * comparator's sorted order.
 */
public final class PersistentSet<E> implements Iterable<E> {
    private final Set<E> items;

    public PersistentSet() {
        this(new LinkedHashSet<>());
    }

    private PersistentSet(Set<E> items) {
        this.items = items;
    }

    public PersistentSet<E> insert(E item) {
        Set<E> copy = new LinkedHashSet<>(items);
        copy.add(item);
        return new PersistentSet<>(copy);
    }

    public PersistentSet<E> remove(E item) {
        Set<E> copy = new LinkedHashSet<>(items);
        copy.remove(item);
        return new PersistentSet<>(copy);
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableSet(items).iterator();
    }
}
