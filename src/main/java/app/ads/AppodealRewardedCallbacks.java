package app.ads;

import com.appodeal.ads.RewardedVideoCallbacks;

/**
 * Passes an Appodeal reward (a video watched to the end) to the callback given to
 * preloadRewarded.
 */
public final class AppodealRewardedCallbacks implements RewardedVideoCallbacks {

    public final AdManager adManager;

    public AppodealRewardedCallbacks(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String currency) {
        AdCallback callback = adManager.listenerHolder.dismissCallback;
        if (callback != null) callback.onRewardEarned();
    }

    @Override public void onRewardedVideoLoaded(boolean isPrecache) {}

    @Override public void onRewardedVideoFailedToLoad() {}

    @Override public void onRewardedVideoShown() {}

    @Override public void onRewardedVideoShowFailed() {}

    @Override public void onRewardedVideoClosed(boolean finished) {}

    @Override public void onRewardedVideoExpired() {}

    @Override public void onRewardedVideoClicked() {}
}
