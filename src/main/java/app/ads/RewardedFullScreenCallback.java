package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * AdMob rewarded ad on screen: a click starts the AdMob lockdown, and once the ad is used up
 * (dismissed or failed to show) the next one is loaded.
 */
public final class RewardedFullScreenCallback extends FullScreenContentCallback {

    public final AdManager adManager;

    public RewardedFullScreenCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdClicked() {
        AdManager.saveAdmobClickTime();
        adManager.logAdEvent("CLICK", "admob");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        reload();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        reload();
    }

    private void reload() {
        adManager.adMobRewarded = null;
        if (!adManager.isAdmobClickedRecently()) {
            adManager.loadAdmobRewarded(0);
        }
    }
}
