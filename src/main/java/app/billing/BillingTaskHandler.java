/*
 * One handler class serves five unrelated callbacks and picks its behavior by which interface
 * method is invoked, not by kind alone. The get method applies a server-acknowledged write batch
 * to a store's cached documents and view. The invoke method routes a listener callback by kind,
 * and onComplete updates a Firestore impressions counter. The onPurchaseAcknowledged method
 * credits coins, acknowledges the purchase and shows a dialog, and call appends items to a
 * registry.
 */
package app.billing;

import app.collection.KeyMap;
import com.google.firebase.firestore.DocumentSnapshot;
import app.errors.ErrorMessageBuilder;
import app.events.ListenerGroup;
import app.func.ValueSource;
import app.listeners.StateListener;
import com.google.firebase.firestore.model.DocumentKey;
import app.model.Document;
import com.google.firebase.firestore.model.SnapshotVersion;
import app.mutation.Mutation;
import app.mutation.MutationBatchResult;
import app.mutation.MutationResult;
import app.mutation.Write;
import app.persist.Persistence;
import app.registry.Registry;
import app.state.DocStates;
import app.store.DocumentView;
import app.store.Store;
import app.task.AckParams;
import app.task.TaskHandler;
import app.util.AppUtils;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.MainActivity;
import com.MyApplication;
import com.R;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.protobuf.ByteString;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class BillingTaskHandler implements TaskHandler, Persistence.Operation, ListenerGroup.Event, ValueSource, OnCompleteListener {
    /**
     * Read only by invoke: 5 calls onFinished, 4 onUpdated, 3 onStarted, and any other value
     * onReleased.
     */
    public final int kind;
    /**
     * Target and extra are untyped and cast by each entry point, so the constructor arguments must
     * match the method that will later run or a ClassCastException follows.
     */
    public final Object target;
    public final Object extra;

    @Override
    public final Object get() {
        Store store = (Store) target;
        MutationBatchResult batchResult = (MutationBatchResult) extra;
        store.flushPending.flushPending((Write) batchResult.batch, (ByteString) batchResult.streamToken);
        Write write = (Write) batchResult.batch;
        // A document is updated only when its cached version is older than the version reported
        // for it; with cached 5 and reported 7 the results apply, and with cached 7 they are
        // skipped.
        for (DocumentKey key : write.getKeys()) {
            Document document = store.documentCache.get(key);
            SnapshotVersion docVersion = (SnapshotVersion) ((KeyMap) batchResult.docVersions).get(key);
            AppUtils.checkArgument(docVersion != null, "docVersions should contain every doc in the write.");
            if (document.version.compareTo(docVersion) >= 0) {
                continue;
            }
            int size = write.mutations.size();
            List list = (List) batchResult.mutationResults;
            // Mutations and results are paired by index, so their counts must agree; 3 mutations
            // with 2 results fails this check.
            AppUtils.checkArgument((list.size() == size), "Mismatch between mutations length (%d) and results length (%d)", Integer.valueOf(size), Integer.valueOf(list.size()));
            for (int i = 0; i < size; ++i) {
                Mutation mutation = write.mutations.get(i);
                // Only mutations whose key matches this document apply their result, in batch
                // order.
                if (mutation.key.equals(document.key)) {
                    mutation.applyResult(document, (MutationResult) list.get(i));
                }
            }
            // Documents whose state matches flag 1 are not written back with the commit version.
            if (!DocStates.matches(document.state, 1)) {
                store.documentCache.add(document, (SnapshotVersion) batchResult.commitVersion);
            }
        }
        // Cleanup runs after all documents are applied: remove the write from the pending set,
        // verify it, then drop the batch by id.
        store.flushPending.remove(write);
        store.flushPending.verify();
        store.batchCache.removeBatch(((Write) batchResult.batch).batchId);
        DocumentView documentView = store.documentView;
        // Collects keys of mutations whose result carries non-empty values, using the same index
        // pairing; only these are reloaded and recomputed in the view.
        HashSet hashSet = new HashSet();
        for (int index = 0; index < ((List) batchResult.mutationResults).size(); index++) {
            if (!((MutationResult) ((List) batchResult.mutationResults).get(index)).values.isEmpty()) {
                hashSet.add(((Write) batchResult.batch).mutations.get(index).key);
            }
        }
        documentView.recompute(documentView.source.getAll(hashSet));
        // Returns view documents for every key in the write, not just the recomputed ones.
        return store.documentView.getDocuments(write.getKeys());
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind){
            case 5:
                ((StateListener)listener).onFinished();
                return;
            case 4:
                ((StateListener)listener).onUpdated();
                return;
            case 3:
                ((StateListener)listener).onStarted();
                return;
            default:
                ((StateListener)listener).onReleased();
                return;
        }

    }

    @Override
    public final void onComplete(Task task) {
        String event = (String) target;
        com.google.firebase.firestore.DocumentReference document = (com.google.firebase.firestore.DocumentReference) extra;
        if (task.isSuccessful()) {
            DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
            // With event IMPRESSION and a stored impressions value of 4 this writes 5, and with no
            // document it writes 1. Any other event writes 0.
            long count = 1;
            if ("IMPRESSION".equals(event)) {
                if (snapshot.exists()) {
                    Log.d("ADCTR", ErrorMessageBuilder.newBuilder("DocumentSnapshot data: ").append(snapshot.getData()).toString());
                    count = 1 + (Long) snapshot.getData().get("impressions");
                }
            } else {
                count = 0;
            }
            HashMap map = new HashMap();
            map.put("impressions", count);
            // set replaces the document with a map holding only the impressions field.
            document.set(map);
        } else {
            // On a failed read nothing is written; the error is only logged.
            Log.e("ADCTR", "get failed with ", task.getException());
        }

    }

    @Override
    public final void onPurchaseAcknowledged() {
        int i;
        MainActivity mainActivity = (MainActivity) target;
        Purchase x =  (Purchase) extra;
        Log.d("BILL", "Purchase acknowledged");
        // Each string from ye1Z78nW5ajqCUqWFx8fBQK7PhA() is matched against the three coin ids and
        // the subscription id. Coin amounts come from MainActivity fields.
        for (String str : x.ye1Z78nW5ajqCUqWFx8fBQK7PhA()) {
            if (str.equals("coins_1")) {
                int i2 = mainActivity.coinsLevel1;
                MyApplication.instance.analytics.logEvent("IAP_PURCHASED_COINS_1", null);
                i = i2;
            } else if (str.equals("coins_2")) {
                int i3 = mainActivity.coinsLevel2;
                MyApplication.instance.analytics.logEvent("IAP_PURCHASED_COINS_2", null);
                i = i3;
            } else if (str.equals("coins_3") ) {
                int i4 = mainActivity.coinsLevel3;
                MyApplication.instance.analytics.logEvent("IAP_PURCHASED_COINS_3", null);
                i = i4;
            } else {
                i = 0;
                if (mainActivity.subscriptionProduct != null && str.equals(mainActivity.subscriptionProduct.productId)) {
                    mainActivity.isPremium = true;
                    MyApplication.instance.analytics.logEvent("IAP_PURCHASED_SUB", null);
                }
            }
            // Runs for every string, so unmatched or subscription entries add 0 coins.
            mainActivity.addCoins(i);
        }
        // Only purchases without the subscription are acknowledged here
        if (mainActivity.subscriptionProduct == null || !x.ye1Z78nW5ajqCUqWFx8fBQK7PhA().contains(mainActivity.subscriptionProduct.productId)) {
            new AckParams.Builder();
            String ReG3t07bAm = x.getPurchaseToken();
            // A missing token throws before acknowledging, so the dialog steps below are not
            // reached.
            if (ReG3t07bAm != null) {
                AckParams ackParams = new AckParams();
                ackParams.purchaseToken = ReG3t07bAm;
                mainActivity.billingClient.Lr0dzRjGinffglx(ackParams, new AckResponseHandler(0));
            } else {
                throw new IllegalArgumentException("Purchase token must be set");
            }
        }
        // Any open purchase dialog is dismissed before the completion dialog is shown.
        AlertDialog loadingDialog = mainActivity.purchaseDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle(R.string.iap_done_title);
        builder.setMessage(R.string.iap_done_message);
        builder.setPositiveButton(R.string.ok, null);
        builder.show();
    }

    public BillingTaskHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object call() {
        // Adds every element of the iterable to registry.entries and returns null.
        Registry registry = (Registry) target;
        Iterable items = (Iterable) extra;
        registry.entries.addAll(items);
        return null;
    }
}
