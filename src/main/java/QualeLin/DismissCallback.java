package QualeLin;

import backhandling.BackCallback;
import rewards.RewardRules;

import com.MyApplication;

/**
 * Runs when a back gesture on InviteSearchFragment is cancelled.
 */
public final class DismissCallback extends BackCallback {

    public final InviteSearchFragment view;

    public DismissCallback(InviteSearchFragment view) {
        super();
        this.view = view;
    }

    @Override
    public final void handleOnBackCancelled() {
        // If RewardRules allows type 1, the initial screen returns. Otherwise message 100 shows
        // and the event sender is dismissed.
        if (RewardRules.isAllowed(1, this.view.rewardType)) {
            this.view.showInitialFragment();
        } else {
            InviteSearchFragment fragment = this.view;
            fragment.getClass();
            MyApplication.instance.mainActivity.showMessage(100);
            fragment.eventSender.dismiss();
        }
    }
}
