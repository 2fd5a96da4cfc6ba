package app.extras;

import org.jetbrains.annotations.NotNull;

/**
 * {@link Extras} that starts with a copy of another instance's entries.
 */
public final class MutableExtras extends Extras {
    public MutableExtras() {
        this(Extras.EmptyExtras.EMPTY);
    }

    public MutableExtras(@NotNull Extras initialExtras) {
        // Shallow copy: later changes to the source map don't appear here, but the values are
        // shared.
        entries.putAll(initialExtras.entries);
    }
}
