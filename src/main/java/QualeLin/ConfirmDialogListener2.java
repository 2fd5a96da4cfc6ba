package QualeLin;

import android.content.DialogInterface;

import com.MyApplication;

/**
 * Accept handler for a RatingFragment dialog. The flag fixed at construction picks the follow-up
 * action.
 */
public final class ConfirmDialogListener2 implements DialogInterface.OnClickListener {
    public final boolean name;
    public final RatingFragment ratingFragment;

    public ConfirmDialogListener2(RatingFragment ratingFragment, boolean z) {
        this.ratingFragment = ratingFragment;
        this.name = z;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        RatingFragment ratingFragment = this.ratingFragment;
        boolean z = this.name;
        int i2 = RatingFragment.DEFAULT_INDEX;
        ratingFragment.getClass();
        MyApplication myApplication = MyApplication.instance;
        // While the main activity reference is null, nothing happens, not even the analytics
        // event.
        if (myApplication.mainActivity != null) {
            myApplication.analytics.logEvent("INC_DIALOG_ACCEPTED", null);
            // True runs the cross-promo check. False shows the finished dialog, but only when no
            // interstitial is shown.
            if (z) {
                ratingFragment.checkCrossPromo();
            } else if (!MyApplication.instance.searchHelper.isSearchRunning()) {
                ratingFragment.showFinishedDialog();
            }
        }
    }
}
