// Stand-in for Firestore's ImmutableSortedSet: an immutable set whose add/remove return a new set.
package app.collection;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Sequence<T> implements Iterable<T> {
    private final Set<T> items;

    public Sequence() {
        this(new LinkedHashSet<>());
    }

    private Sequence(Set<T> items) {
        this.items = items;
    }

    public Sequence<T> add(T item) {
        Set<T> copy = new LinkedHashSet<>(items);
        copy.add(item);
        return new Sequence<>(copy);
    }

    public Sequence<T> remove(T item) {
        Set<T> copy = new LinkedHashSet<>(items);
        copy.remove(item);
        return new Sequence<>(copy);
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableSet(items).iterator();
    }
}
