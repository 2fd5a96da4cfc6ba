// Stand-in for a Firebase component instance factory (library internals), as app.billing.CallbackDispatcher uses it; only the members it uses.
package supply;

public interface InstanceFactory {
    Object newInstance();
}
