package QualeLin;

import android.view.View;

import com.MyApplication;

import app.task.Product;

public final class ItemClickListener implements View.OnClickListener {
    public final InviteSearchFragment fragment;
    public final Product user;

    public ItemClickListener(InviteSearchFragment inviteSearchFragment, Product searchUser) {
        this.fragment = inviteSearchFragment;
        this.user = searchUser;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InviteSearchFragment inviteSearchFragment = this.fragment;
        Product searchUser = this.user;
        int i = InviteSearchFragment.NONE;
        inviteSearchFragment.getClass();
        // Tapping a search result starts the purchase flow for that user, together with the
        // fragment's event sender.
        MyApplication.instance.mainActivity.launchPurchaseFlow(searchUser, inviteSearchFragment.eventSender);
    }
}
