package app.ads;

/**
 * Registered when StartApp runs without user consent; no activity event needs handling then.
 */
public final class ConsentLifecycleCallbacks extends ActivityLifecycleAdapter {
}
