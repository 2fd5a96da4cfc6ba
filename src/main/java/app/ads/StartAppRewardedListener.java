package app.ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * Display listener for the StartApp backup ad, the StartApp interstitial shown when no rewarded
 * video is ready: closing it earns the reward, and the next interstitial is loaded.
 */
public final class StartAppRewardedListener implements AdDisplayListener {

    public final AdManager adManager;

    public StartAppRewardedListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void adDisplayed(Ad ad) {
        adManager.interstitialShowing = true;
    }

    @Override
    public void adHidden(Ad ad) {
        adManager.interstitialShowing = false;
        AdCallback callback = adManager.listenerHolder.dismissCallback;
        if (callback != null) callback.onRewardEarned();
        adManager.loadStartAppInterstitial();
    }

    @Override public void adClicked(Ad ad) {}

    @Override public void adNotDisplayed(Ad ad) {}
}
