/*
 * Handles the accept button of a confirmation dialog: it logs an INC_DIALOG_ACCEPTED event and
 * then hands control back to the RatingFragment, which either runs its cross-promo check or shows
 * its finished dialog, depending on the flag fixed at construction.
 */
package QualeLin;

import android.content.DialogInterface;

import com.MyApplication;

public final class ConfirmDialogListener2 implements DialogInterface.OnClickListener {
    public final boolean crossPromo;
    public final RatingFragment ratingFragment;

    public ConfirmDialogListener2(RatingFragment ratingFragment, boolean crossPromo) {
        this.ratingFragment = ratingFragment;
        this.crossPromo = crossPromo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MyApplication myApplication = MyApplication.instance;
        // Without a main activity, the click does nothing at all, so no event is logged and the
        // fragment is never called.
        if (myApplication.mainActivity != null) {
            myApplication.analytics.logEvent("INC_DIALOG_ACCEPTED", null);
            // True runs the cross-promo check. False shows the finished dialog, but only when no
            // interstitial is shown.
            if (crossPromo) {
                ratingFragment.checkCrossPromo();
            } else if (!MyApplication.instance.searchHelper.showInterstitial()) {
                ratingFragment.showFinishedDialog();
            }
        }
    }
}
