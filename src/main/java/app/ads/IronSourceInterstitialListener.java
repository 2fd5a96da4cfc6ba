package app.ads;

import com.MyApplication;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Forwards IronSource interstitial events to the first filled slot of the listener holder and
 * loads the next interstitial once one closes.
 */
public final class IronSourceInterstitialListener implements InterstitialListener {

    public final AdManager adManager;

    public IronSourceInterstitialListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onInterstitialAdReady() {
        adManager.ironSourceInterstitialLoaded = true;
        AdCallback slot = adManager.listenerHolder.first();
        if (slot != null) slot.onAdLoaded();
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        AdCallback slot = adManager.listenerHolder.first();
        if (slot != null) slot.onAdFailed();
    }

    @Override
    public void onInterstitialAdOpened() {
        adManager.interstitialShowing = true;
        adManager.logAdEvent("IMPRESSION", "ironsource");
        AdCallback slot = adManager.listenerHolder.first();
        if (slot != null) slot.onShown();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {}

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        AdCallback slot = adManager.listenerHolder.first();
        if (slot != null) slot.onShowFailed();
    }

    @Override
    public void onInterstitialAdClosed() {
        adManager.interstitialShowing = false;
        adManager.ironSourceInterstitialLoaded = false;
        AdCallback slot = adManager.listenerHolder.first();
        if (slot != null) slot.onDismissed();
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdClicked() {
        adManager.logAdEvent("CLICK", "ironsource");
        MyApplication.instance.analytics.logEvent("INTER_CLICKED", null);
        AdCallback slot = adManager.listenerHolder.first();
        if (slot != null) slot.onClicked();
    }
}
