package app.billing;

import app.concurrent.ResultHolder;

import app.task.Product;
import app.task.Result;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

/**
 * One class serves several callbacks; kind picks the branch. Kind 12: a profile query, whose first
 * document reaches the holder as "name|gender|age", or null when none matched or the query failed.
 * Kind 0: the subscription listing (target the ProductLoader, argument the subscription id).
 */
public final class ResultCallback implements OnCompleteListener, ProductDetailsResponseListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ResultCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onComplete(Task task) {
        ResultHolder<String> holder = (ResultHolder<String>) this.target;
        List<DocumentSnapshot> documents = task.isSuccessful() ? ((QuerySnapshot) task.getResult()).getDocuments() : null;
        if (documents == null || documents.isEmpty()) {
            holder.setResult(null);
            return;
        }
        DocumentSnapshot profile = documents.get(0);
        holder.setResult(profile.getString("name") + "|" + profile.getString("gender") + "|" + profile.getLong("age"));
    }

    @Override
    public final void onProductDetailsResponse(Result result, List<Product> products) {
        ProductLoader loader = (ProductLoader) this.target;
        for (Product product : products) {
            if (product.productId.equals(this.argument)) {
                loader.activity.subscriptionProduct = product;
            }
        }
    }
}
