package app.ads;

/**
 * Receives the ad events that AdManager hands to the first filled slot of its AdCallbackHolder.
 * Every event does nothing unless a subclass overrides it.
 */
public abstract class AdCallback {

    /** Networks still loading for this callback; preloadInterstitial sets it. */
    public int remaining;

    public void onAdLoaded() {}

    /** One network failed to load. Once no network is left loading, onFailed runs. */
    public void onAdFailed() {
        remaining--;
        if (remaining <= 0) {
            onFailed();
        }
    }

    /** No network could load. */
    public void onFailed() {}

    public void onShown() {}

    public void onShowFailed() {}

    public void onDismissed() {}

    public void onClicked() {}

    public void onRewardEarned() {}
}
