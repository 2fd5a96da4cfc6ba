package QualeLin;

import android.view.View;

import com.MyApplication;

import users.SearchUser;

/**
 * Starts the purchase flow for the one user fixed at construction, so each user needs its own
 * listener. The fragment's eventSender is passed along.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final InviteSearchFragment resultFragment;
    public final SearchUser user;

    public ActionClickListener(InviteSearchFragment inviteSearchFragment, SearchUser searchUser) {
        this.resultFragment = inviteSearchFragment;
        this.user = searchUser;
    }

    @Override
    public final void onClick(View view) {
        InviteSearchFragment inviteSearchFragment = this.resultFragment;
        SearchUser searchUser = this.user;
        int i = InviteSearchFragment.NONE;
        MyApplication.instance.mainActivity.launchPurchaseFlow(searchUser, inviteSearchFragment.eventSender);
    }
}
