/*
 * Runs one of three dialog button actions picked by mode. Mode 0 logs acceptance and shows the
 * rating fragment's finished dialog unless an interstitial is shown. Mode 1 opens the store
 * listing. Any other mode shows a rewarded ad with argument 1. The fragment is cast per mode, so
 * it must be a RatingFragment for modes 0 and 1 and an InviteSearchFragment otherwise.
 */
package QualeLin;

import android.content.DialogInterface;

import com.MyApplication;

import utils.AppUtils;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final BaseFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // mode picks which dialog action this shared listener runs
        switch (mode) {
            case 0:
                RatingFragment ratingFragment = (RatingFragment) fragment;
                MyApplication app = MyApplication.instance;
                // Without a main activity, nothing is logged or shown.
                if (app.mainActivity !=null) {
                    app.analytics.logEvent("INC_DIALOG_ACCEPTED", null);

                    // The finished dialog is held back while an interstitial is shown.
                    if(!MyApplication.instance.searchHelper.showInterstitial()){
                        ratingFragment.showFinishedDialog();
                    }
                }
                break;
            case 1:
                RatingFragment rateFragment = (RatingFragment) fragment;
                AppUtils.openStoreListing(MyApplication.instance.mainActivity,rateFragment.appRedirect);
                break;
            default:
                ((InviteSearchFragment) fragment).showRewardedAd(1);
                break;
        }
    }

    public DialogActionListener(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
