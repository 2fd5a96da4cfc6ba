package app.ads;

import com.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * AdManager holder: adManager - AdManager instance, adUnitKey - key of the ad unit id.
 */
public final class InterstitialCallback extends FullScreenContentCallback {

    public final AdManagerCallback holder;

    public InterstitialCallback(AdManagerCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdClicked() {
        // Click time and logs are recorded even when no listener is set.
        AdManager.saveAdmobClickTime();
        holder.adManager.logAdEvent("CLICK", "admob");
        MyApplication.instance.analytics.logEvent(null, "INTER_CLICKED");
        AdCallbacks.AdCallbackHolder listenerHolder = holder.adManager.listenerHolder;
        // Only the first non-null slot is notified, in order primary, secondary, tertiary,
        // fallback; every callback here follows this rule.
        AdCallbacks.AdCallback primaryCallback = (AdCallbacks.AdCallback) listenerHolder.primaryCallback;
        if (primaryCallback != null) primaryCallback.onClicked();
        else if (listenerHolder.secondaryCallback != null) ((AdCallbacks.AdCallback) listenerHolder.secondaryCallback).onClicked();
        else if (listenerHolder.tertiaryCallback != null) ((AdCallbacks.AdCallback) listenerHolder.tertiaryCallback).onClicked();
        else if (listenerHolder.fallbackCallback != null) ((AdCallbacks.AdCallback) listenerHolder.fallbackCallback).onClicked();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        holder.adManager.interstitialShowing = false;
        // Undoes the registration made when the ad showed, keeping the pair balanced.
        MyApplication.instance.unregisterActivityLifecycleCallbacks(
                holder.adManager.adListeners
        );
        AdCallbacks.AdCallbackHolder listenerHolder = holder.adManager.listenerHolder;
        AdCallbacks.AdCallback primaryCallback = (AdCallbacks.AdCallback) listenerHolder.primaryCallback;
        if (primaryCallback != null) primaryCallback.onDismissed();
        else if (listenerHolder.secondaryCallback != null) ((AdCallbacks.AdCallback) listenerHolder.secondaryCallback).onDismissed();
        else if (listenerHolder.tertiaryCallback != null) ((AdCallbacks.AdCallback) listenerHolder.tertiaryCallback).onDismissed();
        else if (listenerHolder.fallbackCallback != null) ((AdCallbacks.AdCallback) listenerHolder.fallbackCallback).onDismissed();
        // An interstitial can be shown only once, so the next one is loaded from the same ad unit
        // key right after dismissal.
        InterstitialAd.load(
                MyApplication.instance.mainActivity,
                (String) holder.adManager.adConfig.getAdUnitIds().get(holder.adUnitKey),
                holder.adManager.buildAdRequest(),
                holder.adManager.interstitialLoadCallback
        );
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdCallbacks.AdCallbackHolder listenerHolder = holder.adManager.listenerHolder;
        AdCallbacks.AdCallback primary = (AdCallbacks.AdCallback) listenerHolder.primaryCallback;
        // A show failure only notifies listeners; this method neither reloads nor changes the
        // showing flag.
        if (primary != null) primary.onFailed();
        else if (listenerHolder.secondaryCallback != null) ((AdCallbacks.AdCallback) listenerHolder.secondaryCallback).onFailed();
        else if (listenerHolder.tertiaryCallback != null) ((AdCallbacks.AdCallback) listenerHolder.tertiaryCallback).onFailed();
        else if (listenerHolder.fallbackCallback != null) ((AdCallbacks.AdCallback) listenerHolder.fallbackCallback).onFailed();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Set before listeners run so they see the ad as showing; this class clears it only on
        // dismissal.
        holder.adManager.interstitialShowing = true;
        holder.adManager.logAdEvent("IMPRESSION", "admob");
        // Lifecycle listeners stay registered only while the ad is on screen.
        MyApplication.instance.registerActivityLifecycleCallbacks(
                holder.adManager.adListeners
        );
        AdCallbacks.AdCallbackHolder listenerHolder = holder.adManager.listenerHolder;
        AdCallbacks.AdCallback primaryCallback = (AdCallbacks.AdCallback) listenerHolder.primaryCallback;
        if (primaryCallback != null) primaryCallback.onShown();
        else if (listenerHolder.secondaryCallback != null) ((AdCallbacks.AdCallback) listenerHolder.secondaryCallback).onShown();
        else if (listenerHolder.tertiaryCallback != null) ((AdCallbacks.AdCallback) listenerHolder.tertiaryCallback).onShown();
        else if (listenerHolder.fallbackCallback != null) ((AdCallbacks.AdCallback) listenerHolder.fallbackCallback).onShown();
    }
}
