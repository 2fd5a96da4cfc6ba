package app.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Passes an IronSource reward to the callback given to preloadRewarded.
 */
public final class IronSourceRewardedListener implements RewardedVideoListener {

    public final AdManager adManager;

    public IronSourceRewardedListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        AdCallback callback = adManager.listenerHolder.dismissCallback;
        if (callback != null) callback.onRewardEarned();
    }

    @Override public void onRewardedVideoAdOpened() {}

    @Override public void onRewardedVideoAdClosed() {}

    @Override public void onRewardedVideoAvailabilityChanged(boolean available) {}

    @Override public void onRewardedVideoAdStarted() {}

    @Override public void onRewardedVideoAdEnded() {}

    @Override public void onRewardedVideoAdShowFailed(IronSourceError error) {}

    @Override public void onRewardedVideoAdClicked(Placement placement) {}
}
