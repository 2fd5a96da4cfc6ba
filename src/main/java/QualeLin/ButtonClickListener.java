package QualeLin;

import android.view.View;

import com.MainActivity;
import com.MyApplication;

/**
 * Mode 0 shows a rewarded ad with argument 2. Every other mode starts the purchase flow for the
 * activity's subscription product.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final InviteSearchFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.showRewardedAd(2);
                break;
            default:
                // This is used with no null check, so a purchase click needs mainActivity to be
                // set.
                MainActivity activity = MyApplication.instance.mainActivity;
                activity.launchPurchaseFlow(activity.subscriptionProduct, fragment.coinDialog);
                break;
        }
    }

    public ButtonClickListener(InviteSearchFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
