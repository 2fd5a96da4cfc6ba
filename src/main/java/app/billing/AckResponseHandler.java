package app.billing;

import android.util.Log;

import app.task.Result;

import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Result listener for consuming a bought coin pack; the outcome is only logged.
 */
public final class AckResponseHandler implements ConsumeResponseListener {
    public final int kind;

    public AckResponseHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsumeResponse(Result result, String purchaseToken) {
        Log.d("BILL", "Purchase consumed: " + result.code);
    }
}
