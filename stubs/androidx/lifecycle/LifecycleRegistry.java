// Stand-in for androidx.lifecycle's LifecycleRegistry (lifecycle-runtime, AAR): keeps a state and
// tells its observers of each event.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        LifecycleEventObserver target = Lifecycling.lifecycleEventObserver(observer);
        observers.put(observer, target);
        // Brings the new observer up to the current state, event by event.
        State reached = state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        while (reached.compareTo(state) < 0 && observers.get(observer) == target) {
            Event event = Event.upFrom(reached);
            target.onStateChanged(owner, event);
            reached = event.getTargetState();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public void handleLifecycleEvent(Event event) {
        // Unlike the library, which checks for the main thread and steps each observer through
        // every state in between, this sends only the given event.
        state = event.getTargetState();
        for (Map.Entry<LifecycleObserver, LifecycleEventObserver> e : new ArrayList<>(observers.entrySet())) {
            if (observers.get(e.getKey()) == e.getValue()) e.getValue().onStateChanged(owner, event);
        }
    }
}
