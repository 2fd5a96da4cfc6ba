// Stand-in for Play Billing's ConsumeResponseListener (com.android.billingclient.api).
package com.android.billingclient.api;

import app.task.Result;

public interface ConsumeResponseListener {
    void onConsumeResponse(Result result, String purchaseToken);
}
