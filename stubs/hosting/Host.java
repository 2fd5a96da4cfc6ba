// Stand-in for a library host and its callback (library internals), as app.billing.CallbackDispatcher uses it; only the members it uses.
package hosting;

public final class Host {
    public interface Callback {
        Object get();
    }
}
