package QualeLin;

import android.view.View;

import com.MyApplication;

import app.task.Product;

/**
 * Starts the main activity's purchase flow with the fragment's eventSender. The search user is
 * fixed when this listener is built, so a user replaced later in the fragment is not seen here.
 */
public final class NextStepClickListener implements View.OnClickListener {
    public final InviteSearchFragment fragment;
    public final Product user;

    public NextStepClickListener(InviteSearchFragment inviteSearchFragment, Product searchUser) {
        this.fragment = inviteSearchFragment;
        this.user = searchUser;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InviteSearchFragment inviteSearchFragment = this.fragment;
        Product searchUser = this.user;
        int i = InviteSearchFragment.NONE;
        inviteSearchFragment.getClass();
        MyApplication.instance.mainActivity.launchPurchaseFlow(searchUser, inviteSearchFragment.eventSender);
    }
}
