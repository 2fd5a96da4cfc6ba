/*
 * Forwards Appodeal interstitial lifecycle events to one AdCallback held by the AdManager. The
 * callback is chosen by priority: firstSlot, then secondSlot, then thirdSlot, then
 * dialogBackCallback, so each event reaches at most one listener. Impressions and clicks are also
 * logged through controller.logAdEvent, and clicks are sent to application analytics as well.
 * Showing an ad sets the shared interstitialShowing flag, which stops load notifications. Closing
 * an ad schedules the StartApp rewarded ad on the main thread.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.MyApplication;
import com.appodeal.ads.InterstitialCallbacks;

public final class InterstitialAdListener implements InterstitialCallbacks {
    /**
     * Shared ad state: its interstitialShowing flag is also written by RewardedVideoListener.
     */
    public final AdManager controller;

    public InterstitialAdListener(AdManager controller) {
        this.controller = controller;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        // interstitialShowing is set in onInterstitialShown and cleared after the close (or when
        // the StartApp rewarded ad shown after it is hidden), so load events in between are dropped.
        if (!controller.interstitialShowing) {
            AdCallbackHolder holder = controller.listenerHolder;
            AdCallback listener;
            // Only the first registered listener is notified
            if ((listener = holder.firstSlot) != null) {
                listener.onAdLoaded();
            } else if ((listener = holder.secondSlot) != null) {
                listener.onAdLoaded();
            } else if ((listener = holder.thirdSlot) != null) {
                listener.onAdLoaded();
            } else if ((listener = holder.dialogBackCallback) != null) {
                listener.onAdLoaded();
            }
        }
    }

    /**
     * Unlike onInterstitialLoaded, failures are not gated by interstitialShowing, so the listener
     * hears them even while an ad is on screen.
     */
    @Override public void onInterstitialFailedToLoad() {
        AdCallbackHolder holder = controller.listenerHolder;
        AdCallback listener;
        // Only the first registered listener is notified
        if ((listener = holder.firstSlot) != null) {
            listener.onAdFailed();
        } else if ((listener = holder.secondSlot) != null) {
            listener.onAdFailed();
        } else if ((listener = holder.thirdSlot) != null) {
            listener.onAdFailed();
        } else if ((listener = holder.dialogBackCallback) != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public void onInterstitialShown() {
        // Set before the listener runs, so any load event from this point until the ad is closed
        // is ignored by onInterstitialLoaded.
        controller.interstitialShowing = true;
        controller.ironSourceInterstitialLoaded = true;
        
        controller.logAdEvent("IMPRESSION", "appodeal");
        AdCallbackHolder holder = controller.listenerHolder;
        AdCallback listener;
        // Only the first registered listener is notified
        if ((listener = holder.firstSlot) != null) {
            listener.onShown();
        } else if ((listener = holder.secondSlot) != null) {
            listener.onShown();
        } else if ((listener = holder.thirdSlot) != null) {
            listener.onShown();
        } else if ((listener = holder.dialogBackCallback) != null) {
            listener.onShown();
        }
    }

    @Override public void onInterstitialShowFailed() {
        AdCallbackHolder holder = controller.listenerHolder;
        AdCallback listener;
        // Only the first registered listener is notified
        if ((listener = holder.firstSlot) != null) {
            listener.onShowFailed();
        } else if ((listener = holder.secondSlot) != null) {
            listener.onShowFailed();
        } else if ((listener = holder.thirdSlot) != null) {
            listener.onShowFailed();
        } else if ((listener = holder.dialogBackCallback) != null) {
            listener.onShowFailed();
        }
    }

    @Override public void onInterstitialClicked() {
        controller.logAdEvent("CLICK", "appodeal");
        // Besides the ad-event log, clicks also go to application-wide analytics, with no
        // parameters.
        MyApplication.instance.analytics.logEvent("INTER_CLICKED", null);
        AdCallbackHolder holder = controller.listenerHolder;
        AdCallback listener;
        // Only the first registered listener is notified
        if ((listener = holder.firstSlot) != null) {
            listener.onClicked();
        } else if ((listener = holder.secondSlot) != null) {
            listener.onClicked();
        } else if ((listener = holder.thirdSlot) != null) {
            listener.onClicked();
        } else if ((listener = holder.dialogBackCallback) != null) {
            listener.onClicked();
        }
    }

    /**
     * Expiry is ignored: no listener is told and no reload is requested here.
     */
    @Override public void onInterstitialExpired() {}

    @Override
    public void onInterstitialClosed() {
        // Posting to the main looper with a 1 ms delay runs showStartAppRewardedAd on the UI
        // thread after this callback has returned, whatever thread delivered the close.
        new Handler(Looper.getMainLooper()).postDelayed(controller::showStartAppRewardedAd, 1L);
    }
}
