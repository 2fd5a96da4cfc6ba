// Stand-in for a library listener set event (library internals), as app.billing.CallbackDispatcher names it; only the members it uses.
package events;

public final class ListenerGroup {
    public interface Event {
        void invoke(Object listener);
    }
}
