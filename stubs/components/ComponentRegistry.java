// Stand-in for Firebase's component registry factory (library internals), as app.billing.CallbackDispatcher uses it; only the members it uses.
package components;

public final class ComponentRegistry {
    public interface Factory {
        Object get();
    }
}
