// Stand-in for a library event handed to each listener in turn (library internals), as app.billing.BillingTaskHandler uses it; only the members it uses.
package app.events;

public final class ListenerGroup {
    public interface Event {
        void invoke(Object listener);
    }
}
