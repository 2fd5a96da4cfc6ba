package QualeLin;

import app.ads.AdCallback;
import rewards.RewardTypes;

import com.MyApplication;

/**
 * Rewarded-ad reward for InviteSearchFragment.
 */
public final class DismissCallback extends AdCallback {

    public final InviteSearchFragment fragment;

    public DismissCallback(InviteSearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onRewardEarned() {
        // For reward type 1 the initial screen returns. Otherwise 100 coins are added
        // and the coin dialog is dismissed when one was opened.
        if (RewardTypes.matches(1, this.fragment.rewardType)) {
            this.fragment.showInitialFragment();
        } else {
            MyApplication.instance.mainActivity.addCoins(100);
            if (fragment.coinDialog != null) fragment.coinDialog.dismiss();
        }
    }
}
