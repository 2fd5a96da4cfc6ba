package QualeLin;

import backhandling.BackCallback;

/**
 * Back handling for RatingFragment.
 */
public final class DialogBackCallback extends BackCallback {

    public final RatingFragment host;

    public DialogBackCallback(RatingFragment host) {
        super();
        this.host = host;
    }

    @Override
    public final void handleOnBackPressed() {
        if (this.host.extraFlag) {
            RatingFragment fragment = this.host;
            fragment.startAnimations();
        } else {
            RatingFragment fragment = this.host;
            // Cross promotion shows only when the network is ready and no back gesture was
            // started. Otherwise the finished dialog appears.
            if (fragment.networkReady && !fragment.pendingFlag) {
                RatingFragment fragment2 = this.host;
                fragment2.setCrossPromoVisible(true);
            } else {
                RatingFragment fragment2 = this.host;
                fragment2.showFinishedDialog();
            }
        }

        // Both flags are cleared after every back press, whichever branch ran.
        RatingFragment fragment = this.host;
        fragment.pendingFlag = false;
        fragment.extraFlag = false;
    }

    @Override
    public final void onBackStarted() {
        // Marks that a back gesture has started. handleOnBackPressed reads this flag and then
        // clears it.
        host.pendingFlag = true;
    }
}
