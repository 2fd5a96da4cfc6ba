package app.callbacks;

import app.ads.ActivityLifecycleAdapter;

/**
 * Registered only while an AdMob interstitial is on screen; no activity event needs handling
 * then.
 */
public final class AdListeners extends ActivityLifecycleAdapter {
}
