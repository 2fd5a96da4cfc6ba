// Stand-in for ExoPlayer's ListenerSet: the per-listener event and the per-listener event sent once an iteration over a set of flags finishes.
package listeners;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationFinishedEvent {
        void invoke(Object listener, FlagSet flags);
    }
}
