// Stand-in for Firebase Messaging's topics store (library internals), as app.billing.CallbackDispatcher uses it; only the members it uses.
package topics;

public interface TopicSyncer {
    void syncIfNeeded();
}
