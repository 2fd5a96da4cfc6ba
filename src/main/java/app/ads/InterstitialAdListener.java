package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.MyApplication;
import com.appodeal.ads.InterstitialCallbacks;

/**
 * Forwards Appodeal interstitial events to the listener holder, trying primary, secondary,
 * tertiary, then fallback; with none registered an event is dropped.
 */
public final class InterstitialAdListener implements InterstitialCallbacks {
    public final AdManager controller;

    public InterstitialAdListener(AdManager controller) {
        this.controller = controller;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        // interstitialShowing is set in onInterstitialShown and cleared only when the StartApp
        // rewarded ad is hidden, so load events arriving in between are dropped.
        if (!controller.interstitialShowing) {
            AdCallbacks.Holder holder = controller.listenerHolder;
            AdCallbacks.Listener listener;
            // Only the first registered listener is notified
            if ((listener = holder.primaryListener) != null) {
                listener.onLoaded();
            } else if ((listener = holder.secondaryListener) != null) {
                listener.onLoaded();
            } else if ((listener = holder.tertiaryListener) != null) {
                listener.onLoaded();
            } else if ((listener = holder.fallbackListener) != null) {
                listener.onLoaded();
            }
        }
    }

    /**
     * Unlike loads, failures are forwarded even while an ad is showing.
     */
    @Override public void onInterstitialFailedToLoad() {
        AdCallbacks.Holder holder = controller.listenerHolder;
        AdCallbacks.Listener listener;
        // Only the first registered listener is notified
        if ((listener = holder.primaryListener) != null) {
            listener.onFailedToLoad();
        } else if ((listener = holder.secondaryListener) != null) {
            listener.onFailedToLoad();
        } else if ((listener = holder.tertiaryListener) != null) {
            listener.onFailedToLoad();
        } else if ((listener = holder.fallbackListener) != null) {
            listener.onFailedToLoad();
        }
    }

    @Override
    public void onInterstitialShown() {
        controller.interstitialShowing = true;
        controller.ironSourceInterstitialLoaded = true;
        
        // The impression is logged before any listener runs.
        controller.logAdEvent("IMPRESSION", "appodeal");
        AdCallbacks.Holder holder = controller.listenerHolder;
        AdCallbacks.Listener listener;
        // Only the first registered listener is notified
        if ((listener = holder.primaryListener) != null) {
            listener.onShown();
        } else if ((listener = holder.secondaryListener) != null) {
            listener.onShown();
        } else if ((listener = holder.tertiaryListener) != null) {
            listener.onShown();
        } else if ((listener = holder.fallbackListener) != null) {
            listener.onShown();
        }
    }

    @Override public void onInterstitialShowFailed() {
        AdCallbacks.Holder holder = controller.listenerHolder;
        AdCallbacks.Listener listener;
        // Only the first registered listener is notified
        if ((listener = holder.primaryListener) != null) {
            listener.onShowFailed();
        } else if ((listener = holder.secondaryListener) != null) {
            listener.onShowFailed();
        } else if ((listener = holder.tertiaryListener) != null) {
            listener.onShowFailed();
        } else if ((listener = holder.fallbackListener) != null) {
            listener.onShowFailed();
        }
    }

    @Override public void onInterstitialClicked() {
        // Clicks are recorded twice: in the ad event log and as INTER_CLICKED analytics.
        controller.logAdEvent("CLICK", "appodeal");
        MyApplication.instance.analytics.logEvent(null, "INTER_CLICKED");
        AdCallbacks.Holder holder = controller.listenerHolder;
        AdCallbacks.Listener listener;
        // Only the first registered listener is notified
        if ((listener = holder.primaryListener) != null) {
            listener.onClicked();
        } else if ((listener = holder.secondaryListener) != null) {
            listener.onClicked();
        } else if ((listener = holder.tertiaryListener) != null) {
            listener.onClicked();
        } else if ((listener = holder.fallbackListener) != null) {
            listener.onClicked();
        }
    }

    /**
     * Expiry reaches no listener.
     */
    @Override public void onInterstitialExpired() {}

    @Override
    public void onInterstitialClosed() {
        // Posting to the main looper with a 1 ms delay runs the rewarded ad after this callback
        // has returned, not inside it.
        new Handler(Looper.getMainLooper()).postDelayed(controller::showStartAppRewardedAd, 1L);
    }
}
