package QualeLin;

import app.ads.AdCallback;
import rewards.RewardTypes;

import com.MyApplication;

/**
 * Rewarded-ad reward for InviteSearchFragment.
 */
public final class DismissCallback extends AdCallback {

    public final InviteSearchFragment view;

    public DismissCallback(InviteSearchFragment view) {
        super();
        this.view = view;
    }

    @Override
    public final void onRewardEarned() {
        // For reward type 1 the initial screen returns. Otherwise 100 coins are added
        // and the coin dialog (event sender) is dismissed when one was opened.
        if (RewardTypes.matches(1, this.view.rewardType)) {
            this.view.showInitialFragment();
        } else {
            InviteSearchFragment fragment = this.view;
            fragment.getClass();
            MyApplication.instance.mainActivity.addCoins(100);
            if (fragment.eventSender != null) fragment.eventSender.dismiss();
        }
    }
}
