package QualeLin;

import android.view.View;

import com.MyApplication;

import app.task.Product;

/**
 * Starts the purchase flow for the one product fixed at construction, so each product needs its
 * own listener. The fragment's coinDialog is passed along.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final InviteSearchFragment resultFragment;
    public final Product product;

    public ActionClickListener(InviteSearchFragment inviteSearchFragment, Product product) {
        this.resultFragment = inviteSearchFragment;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        MyApplication.instance.mainActivity.launchPurchaseFlow(product, resultFragment.coinDialog);
    }
}
