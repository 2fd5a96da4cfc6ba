package app.billing;

import android.util.Log;

import app.task.TaskHandler;

/**
 * Result listener for acknowledging an owned subscription; the outcome is only logged.
 */
public final class AcknowledgeListener implements TaskHandler {
    public final int kind;

    public AcknowledgeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onPurchaseAcknowledged() {
        Log.d("BILL", "Subscription acknowledged");
    }
}
