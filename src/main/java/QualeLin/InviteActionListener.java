/*
 * Click handler for the invite screen. The confirming path scans the search result stored in the
 * shared app data for a user not yet invited. Finding one opens an alert whose positive button
 * hands off to ConfirmDialogListener and whose negative button only closes it. Both modes reach
 * into the fragment's fields directly, so coinDialog must exist before a listener in any mode
 * other than 0 is clicked.
 */
package QualeLin;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.MyApplication;
import com.R;

import com.model.keep.SearchResponse.SearchUser;

import java.util.Iterator;

/**
 * Mode 0 asks for confirmation while some users are still uninvited, otherwise it calls
 * onInviteSent directly. Any other mode dismisses coinDialog.
 */
public final class InviteActionListener implements View.OnClickListener {
    public final int mode;
    public final InviteSearchFragment fragment;

    public InviteActionListener(InviteSearchFragment inviteSearchFragment, int mode) {
        this.mode = mode;
        this.fragment = inviteSearchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                InviteSearchFragment inviteSearchFragment = this.fragment;
                // Stays true when there is no result or every user is already invited
                boolean allInvited = true;
                // The loop stops at the first uninvited user, so one such user is enough to ask.
                // An empty user list leaves allInvited true.
                if (MyApplication.instance.mainActivity.appData.getSearchResult() != null) {
                    Iterator<SearchUser> it = MyApplication.instance.mainActivity.appData.getSearchResult().getSearchUsers().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (!it.next().isInvited()) {
                            allInvited = false;
                            break;
                        }
                    }
                }
                if (!allInvited) {
                    // No dialog is built while the activity is finishing, and onInviteSent is not
                    // called in that case either, so the tap is dropped.
                    if (!MyApplication.instance.mainActivity.isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                        builder.setTitle(R.string.invite_all_dialog_title);
                        builder.setMessage(R.string.invite_all_dialog_text);
                        builder.setNegativeButton(R.string.invite_all_cancel, null);
                        // Confirmation is handed to ConfirmDialogListener; this listener never
                        // calls onInviteSent while anyone is still uninvited.
                        builder.setPositiveButton(R.string.invite_all_confirm, new ConfirmDialogListener(inviteSearchFragment));
                        builder.show();
                        return;
                    }
                    return;
                }
                inviteSearchFragment.onInviteSent();
                return;
            default:
                this.fragment.coinDialog.dismiss();
                return;
        }
    }
}
