// Stand-in for Play Billing's PurchasesUpdatedListener (com.android.billingclient.api).
package com.android.billingclient.api;

import app.task.Result;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(Result result, List<Purchase> purchases);
}
