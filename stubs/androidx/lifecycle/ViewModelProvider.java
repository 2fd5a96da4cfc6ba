// Stand-in for androidx.lifecycle's ViewModelProvider (lifecycle-viewmodel, AAR). The creation
// extras type is the app's own copy, app.extras.Extras.
package androidx.lifecycle;

import app.extras.Extras;

public class ViewModelProvider {
    private static final String DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey";
    private final ViewModelStore store;
    private final Factory factory;

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    /** Creates view models through their no-argument constructor. */
    public static class NewInstanceFactory implements Factory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    /**
     * The extras are ignored here, unlike the library, which passes them to the factory when it
     * creates a view model.
     */
    public ViewModelProvider(ViewModelStore store, Factory factory, Extras extras) {
        this.store = store;
        this.factory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = DEFAULT_KEY + ":" + modelClass.getCanonicalName();
        ViewModel existing = store.get(key);
        if (modelClass.isInstance(existing)) return modelClass.cast(existing);
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }
}
