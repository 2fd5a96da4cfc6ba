// Stand-in for Play Core's state notifier (asset packs): passes a task's state on to its listener.
package core;

public final class StateNotifier {
    public final StateListener listener;

    public StateNotifier(StateListener listener) {
        this.listener = listener;
    }

    public interface StateListener {
        void onStateChanged(String name, int state, String detail);
    }
}
