package QualeLin;

import app.ads.AdCallback;

/**
 * Interstitial events for RatingFragment.
 */
public final class DialogBackCallback extends AdCallback {

    public final RatingFragment host;

    public DialogBackCallback(RatingFragment host) {
        super();
        this.host = host;
    }

    @Override
    public final void onDismissed() {
        if (this.host.searchAfterAd) {
            RatingFragment fragment = this.host;
            fragment.startAnimations();
        } else {
            RatingFragment fragment = this.host;
            // The cross promotion held back until after the ad shows only when the network is
            // ready and the ad was not clicked. Otherwise the finished dialog appears.
            if (fragment.networkReady && !fragment.adClicked && fragment.crossPromoPackage != null) {
                RatingFragment fragment2 = this.host;
                fragment2.checkCrossPromo();
            } else {
                RatingFragment fragment2 = this.host;
                fragment2.showFinishedDialog();
            }
        }

        // Both flags are cleared after every dismissed ad, whichever branch ran.
        RatingFragment fragment = this.host;
        fragment.adClicked = false;
        fragment.searchAfterAd = false;
    }

    @Override
    public final void onClicked() {
        // Marks that the ad was clicked. onDismissed reads this flag and then clears it.
        host.adClicked = true;
    }
}
