// Stand-in for ExoPlayer's ListenerSet: the per-listener event and the per-listener flush of a set of flags.
package listeners;

public final class ListenerGroup {
    public interface Action {
        void invoke(Object listener);
    }

    public interface FlushAction {
        void bindSparseItems(Object listener, KeySet flags);
    }
}
