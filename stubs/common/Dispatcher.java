// Stand-in for a library listener dispatcher (library internals), as app.billing.CallbackDispatcher uses it; only the members it uses.
package common;

public final class Dispatcher {
    public interface Action {
        void invoke(Object listener);
    }
}
