package QualeLin;

import android.view.View;

import com.MyApplication;

import app.task.Product;

/**
 * Starts the purchase flow for the one user fixed at construction, so each user needs its own
 * listener. The fragment's eventSender is passed along.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final InviteSearchFragment resultFragment;
    public final Product user;

    public ActionClickListener(InviteSearchFragment inviteSearchFragment, Product searchUser) {
        this.resultFragment = inviteSearchFragment;
        this.user = searchUser;
    }

    @Override
    public final void onClick(View view) {
        InviteSearchFragment inviteSearchFragment = this.resultFragment;
        Product searchUser = this.user;
        int i = InviteSearchFragment.NONE;
        MyApplication.instance.mainActivity.launchPurchaseFlow(searchUser, inviteSearchFragment.eventSender);
    }
}
