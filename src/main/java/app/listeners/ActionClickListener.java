/*
 * Handles clicks in one of three ways chosen by an integer type. Type 0 opens an alert dialog on
 * the activity of the adapter's fragment. Type 1 shows the application's interstitial and then
 * dismisses a dialog held by the target. Any other type asks a profile photo fragment to show its
 * photo options. Both values are fixed at construction and read on every click.
 */
package app.listeners;

import QualeLin.ProfilePhotoFragment;
import app.ads.AdManager;

import android.view.View;

import com.MyApplication;
import com.R;

import androidx.appcompat.app.AlertDialog;

public final class ActionClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The meaning of target depends on type. Type 0 expects a UserListAdapter, type 1 a
        // AdManager, and any other type a ProfilePhotoFragment. A mismatch throws
        // ClassCastException.
        switch (type) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(((UserListAdapter) target).fragment.getActivity());

                builder.setTitle(R.string.user_row_dialog_title);
                builder.setMessage(R.string.user_row_dialog_text);
                // Passing a null listener gives a button with no extra action, so OK only closes
                // the dialog.
                builder.setPositiveButton(R.string.ok, null);

                builder.show();
                return;

            case 1:
                AdManager manager = (AdManager) target;

                // The interstitial is taken from the application-wide instance, not from target;
                // target supplies only the dialog that is dismissed afterwards.
                MyApplication.instance.adManager.showInterstitial();
                manager.dialog.dismiss();
                return;

            default:
                ProfilePhotoFragment profilePhotoFragment =
                        (ProfilePhotoFragment) target;
                profilePhotoFragment.showPhotoOptions();
        }
    }

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Both fields are public and final, so one listener keeps the same action for its whole life.
     */
    public final int type;
    public final Object target;

}
