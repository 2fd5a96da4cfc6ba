/*
 * Handles StartApp rewarded-ad display events for AdManager. Displaying the ad sets the shared
 * interstitialShowing flag; hiding it clears the flag and starts loading the next rewarded video.
 */
package app.ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class RewardedVideoListener implements AdDisplayListener {
    public final AdManager controller;

    public RewardedVideoListener(AdManager controller) {
        this.controller = controller;
    }

    @Override
    public void adDisplayed(Ad ad) {
        controller.interstitialShowing = true;
    }

    /**
     * Display failures leave the flag untouched and request no reload.
     */
    @Override public void adNotDisplayed(Ad ad) {}

    @Override public void adClicked(Ad ad) {}

    @Override
    public void adHidden(Ad ad) {
        controller.interstitialShowing = false;
        controller.startAppRewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
    }
}
