package app.extras;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs a class with the function that creates its instances from {@link Extras}.
 */
public final class ViewModelInitializer<T extends ViewModel> {
    @NotNull
    public final Class<T> clazz;
    @NotNull
    public final Function1<Extras, T> initializer;

    public ViewModelInitializer(@NotNull Class clazz,
            @NotNull Function1 initializer) {
        this.clazz = clazz;
        // Only the raw Function cast is checked at runtime. The generic types are not, so a wrong
        // result type fails only where the result is used as T.
        this.initializer = (Function1<Extras, T>) initializer;
    }
}
