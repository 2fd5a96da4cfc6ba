// Stand-in for a library listener set (library internals, renamed) as app.billing.BillingTaskHandler names it; only the members it uses.
package app.events;

public final class ListenerGroup {
    public interface Event {
        void invoke(Object listener);
    }
}
