// Stand-in for Firestore's AsyncEventListener: delivers events to a listener on its executor unless muted.
package app.remote;

import app.event.Event;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class BaseFragment {
    public final Executor executor;
    public final Consumer<Event> listener;
    public volatile boolean muted;

    public BaseFragment(Executor executor, Consumer<Event> listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
