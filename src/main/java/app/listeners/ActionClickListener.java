package app.listeners;

import QualeLin.ProfilePhotoFragment;

import android.view.View;

import com.MyApplication;

import java.util.List;

import androidx.appcompat.app.AlertDialog;

public final class ActionClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The meaning of target depends on type. Type 0 expects a UserListAdapter, type 1 a
        // ConfirmDialogs.AdManager, and any other type a ProfilePhotoFragment. A mismatch throws
        // ClassCastException.
        switch (type) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(((UserListAdapter) target).fragment.getActivity());

                builder.ReG3t07bAm(2131886245);
                builder.ye1Z78nW5ajqCUqWFx8fBQK7PhA(2131886244);
                // A null listener means the button only closes the dialog.
                builder.setPositiveButton(2131886366, null);

                builder.neQyjwNGWPv0vgvWycTqwTyT2YIh();
                return;

            case 1:
                ConfirmDialogs.AdManager manager = (ConfirmDialogs.AdManager) target;
                List<String> list = ConfirmDialogs.AdManager.pendingItems;

                // The interstitial is requested before the dialog is dismissed.
                MyApplication.instance.adManager.showInterstitial();
                manager.dialog.dismiss();
                return;

            default:
                ProfilePhotoFragment profilePhotoFragment =
                        (ProfilePhotoFragment) target;
                int code = ProfilePhotoFragment.defaultCode;

                profilePhotoFragment.showPhotoOptions();
        }
    }

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final int type;
    public final Object target;

}
