package app.extras;

import functions.Function;

import androidx.lifecycle.ACCHaW0oX3mmX3fxcUmWjIAzwf$NgNYHFn7tPcqisTAKPv;
import androidx.lifecycle.uUDENyXSgbnxPj;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs a class with the function that creates its instances from {@link Extras}.
 */
public final class ViewModelInitializer<T extends uUDENyXSgbnxPj> {
    @NotNull
    public final Class<T> clazz;
    @NotNull
    public final Function<Extras, T> initializer;

    public ViewModelInitializer(@NotNull Class clazz,
            @NotNull ACCHaW0oX3mmX3fxcUmWjIAzwf$NgNYHFn7tPcqisTAKPv initializer) {
        this.clazz = clazz;
        // Only the raw Function cast is checked at runtime. The generic types are not, so a wrong
        // result type fails only where the result is used as T.
        this.initializer = (Function<Extras, T>) (Function) initializer;
    }
}
