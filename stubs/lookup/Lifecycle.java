// Stand-in for Firestore's ActivityScope: a headless fragment that runs its callbacks when the activity stops.
package lookup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class Lifecycle {
    /** Returns the fragment found under the tag as the given type, or null when none was found. */
    public static Object findOrCreate(String tag, Object found, Class<?> type) {
        try {
            return type.cast(found);
        } catch (ClassCastException e) {
            throw new IllegalStateException("Fragment with tag '" + tag + "' is a " + found.getClass().getName()
                    + " but should be a " + type.getName());
        }
    }

    public static final class CallbackList {
        public final List<Runnable> callbacks = new ArrayList<>();

        void run() {
            List<Runnable> copy;
            synchronized (this) {
                copy = new ArrayList<>(callbacks);
                callbacks.clear();
            }
            for (Runnable callback : copy) {
                callback.run();
            }
        }
    }

    public static final class Observer extends Fragment {
        public final CallbackList listeners = new CallbackList();

        @Override
        public void onStop() {
            super.onStop();
            listeners.run();
        }
    }
}
