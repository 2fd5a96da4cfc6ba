// Stand-in for Firestore's MemoryPersistence: the owner of the target cache and its reference delegate.
package app.store;

public final class CacheHost {
    public final KeyObserver keyObserver;

    public CacheHost(KeyObserver keyObserver) {
        this.keyObserver = keyObserver;
    }
}
