/*
 * Dialog click listener that forwards every click, whichever button was pressed, to the
 * invite-search fragment's onInviteSent.
 */
package QualeLin;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final InviteSearchFragment owner;

    public ConfirmDialogListener(InviteSearchFragment inviteSearchFragment) {
        this.owner = inviteSearchFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.onInviteSent();
    }
}
