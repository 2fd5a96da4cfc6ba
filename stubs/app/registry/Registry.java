// Stand-in for a library registry of entries (library internals), as app.billing.BillingTaskHandler uses it; only the members it uses.
package app.registry;

import java.util.ArrayList;

public final class Registry {
    public final Entries entries = new Entries();

    public static final class Entries extends ArrayList<Object> {
        public boolean addAll(Iterable<?> items) {
            boolean changed = false;
            for (Object item : items) {
                changed |= add(item);
            }
            return changed;
        }
    }
}
