package QualeLin;

import android.view.View;

import com.MyApplication;

import app.task.Product;

/**
 * Starts the main activity's purchase flow with the fragment's coinDialog. The product is
 * fixed when this listener is built.
 */
public final class NextStepClickListener implements View.OnClickListener {
    public final InviteSearchFragment fragment;
    public final Product product;

    public NextStepClickListener(InviteSearchFragment inviteSearchFragment, Product product) {
        this.fragment = inviteSearchFragment;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        MyApplication.instance.mainActivity.launchPurchaseFlow(product, fragment.coinDialog);
    }
}
