package app.billing;

import app.ads.AdCallback;

import com.startapp.sdk.adsbase.VideoListener;

/**
 * StartApp rewarded video watched to the end: the reward goes to the callback.
 */
public final class RewardedVideoAdapter implements VideoListener {

    public final AdCallback callback;
    public final int kind;

    public RewardedVideoAdapter(AdCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onVideoCompleted() {
        callback.onRewardEarned();
    }
}
