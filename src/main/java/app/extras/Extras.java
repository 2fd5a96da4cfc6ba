/*
 * Holds key-value entries in a LinkedHashMap, so iteration follows insertion order;
 * EmptyExtras.EMPTY is one shared instance that starts with no entries.
 */
package app.extras;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * A mapping of keys to values.
 */
public abstract class Extras {
    @NotNull
    public final LinkedHashMap entries = new LinkedHashMap<>();

    public static final class EmptyExtras extends Extras {
        @NotNull
        public static final Extras.EmptyExtras EMPTY = new Extras.EmptyExtras();
    }
}
