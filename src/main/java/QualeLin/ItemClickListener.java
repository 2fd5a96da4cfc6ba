package QualeLin;

import android.view.View;

import com.MyApplication;

import task.SearchUser;

public final class ItemClickListener implements View.OnClickListener {
    public final InviteSearchFragment fragment;
    public final SearchUser user;

    public ItemClickListener(InviteSearchFragment inviteSearchFragment, SearchUser searchUser) {
        this.fragment = inviteSearchFragment;
        this.user = searchUser;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InviteSearchFragment inviteSearchFragment = this.fragment;
        SearchUser searchUser = this.user;
        int i = InviteSearchFragment.NONE;
        inviteSearchFragment.getClass();
        // Tapping a search result starts the purchase flow for that user, together with the
        // fragment's event sender.
        MyApplication.instance.mainActivity.launchPurchaseFlow(searchUser, inviteSearchFragment.eventSender);
    }
}
