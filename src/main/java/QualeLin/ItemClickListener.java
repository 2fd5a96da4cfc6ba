package QualeLin;

import android.view.View;

import com.MyApplication;

import app.task.Product;

public final class ItemClickListener implements View.OnClickListener {
    public final InviteSearchFragment fragment;
    public final Product product;

    public ItemClickListener(InviteSearchFragment inviteSearchFragment, Product product) {
        this.fragment = inviteSearchFragment;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        // Tapping a coin button starts the purchase flow for its product, together with the
        // fragment's coin dialog.
        MyApplication.instance.mainActivity.launchPurchaseFlow(product, fragment.coinDialog);
    }
}
