/*
 * Receives full-screen events for an interstitial ad and passes each one to a single listener in
 * the owner AdManager's listenerHolder. The slots are tried in the order firstSlot, secondSlot,
 * thirdSlot, then dialogBackCallback. The shown event sets the interstitialShowing flag, logs an
 * impression and registers adListeners for activity lifecycle events. Dismissal undoes the flag
 * and that registration, then loads the next interstitial for the same ad unit. Clicks record the
 * click time and log to analytics.
 */
package app.ads;

import com.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * AdManager holder: adManager - AdManager instance, adUnitKey - key of the ad unit id.
 */
public final class InterstitialCallback extends FullScreenContentCallback {

    /**
     * Supplies both the AdManager that owns the shared state and the adUnitKey used to find the ad
     * unit id on reload.
     */
    public final AdManagerCallback holder;

    public InterstitialCallback(AdManagerCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdClicked() {
        AdManager.saveAdmobClickTime();
        holder.adManager.logAdEvent("CLICK", "admob");
        MyApplication.instance.analytics.logEvent("INTER_CLICKED", null);
        AdCallbackHolder listenerHolder = holder.adManager.listenerHolder;
        AdCallback primaryCallback = listenerHolder.firstSlot;
        // Only the first non-null slot in this chain is told, so a set firstSlot hides the click
        // from all the others.
        if (primaryCallback != null) primaryCallback.onClicked();
        else if (listenerHolder.secondSlot != null) listenerHolder.secondSlot.onClicked();
        else if (listenerHolder.thirdSlot != null) listenerHolder.thirdSlot.onClicked();
        else if (listenerHolder.dialogBackCallback != null) listenerHolder.dialogBackCallback.onClicked();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        holder.adManager.interstitialShowing = false;
        // Removes the lifecycle registration added in onAdShowedFullScreenContent, so the two
        // events must come as a pair.
        MyApplication.instance.unregisterActivityLifecycleCallbacks(
                holder.adManager.adListeners
        );
        AdCallbackHolder listenerHolder = holder.adManager.listenerHolder;
        AdCallback primaryCallback = listenerHolder.firstSlot;
        if (primaryCallback != null) primaryCallback.onDismissed();
        else if (listenerHolder.secondSlot != null) listenerHolder.secondSlot.onDismissed();
        else if (listenerHolder.thirdSlot != null) listenerHolder.thirdSlot.onDismissed();
        else if (listenerHolder.dialogBackCallback != null) listenerHolder.dialogBackCallback.onDismissed();
        // Starts loading the next ad as soon as this one closes; the ad unit id comes from
        // interstitialIds, looked up by adUnitKey.
        InterstitialAd.load(
                MyApplication.instance.mainActivity,
                holder.adManager.adConfig.interstitialIds().get(holder.adUnitKey),
                holder.adManager.buildAdRequest(),
                holder.adManager.interstitialLoadCallback
        );
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdCallbackHolder listenerHolder = holder.adManager.listenerHolder;
        AdCallback primary = listenerHolder.firstSlot;
        // This only forwards the failure; the showing flag, the lifecycle registration and loading
        // are left to the other events.
        if (primary != null) primary.onShowFailed();
        else if (listenerHolder.secondSlot != null) listenerHolder.secondSlot.onShowFailed();
        else if (listenerHolder.thirdSlot != null) listenerHolder.thirdSlot.onShowFailed();
        else if (listenerHolder.dialogBackCallback != null) listenerHolder.dialogBackCallback.onShowFailed();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        holder.adManager.interstitialShowing = true;
        holder.adManager.logAdEvent("IMPRESSION", "admob");
        // Keeps adListeners registered for exactly as long as the ad is on screen.
        MyApplication.instance.registerActivityLifecycleCallbacks(
                holder.adManager.adListeners
        );
        AdCallbackHolder listenerHolder = holder.adManager.listenerHolder;
        AdCallback primaryCallback = listenerHolder.firstSlot;
        // The same priority order as the other events picks which slot learns the ad is visible,
        // for example the exit dialog callback in secondSlot.
        if (primaryCallback != null) primaryCallback.onShown();
        else if (listenerHolder.secondSlot != null) listenerHolder.secondSlot.onShown();
        else if (listenerHolder.thirdSlot != null) listenerHolder.thirdSlot.onShown();
        else if (listenerHolder.dialogBackCallback != null) listenerHolder.dialogBackCallback.onShown();
    }
}
