// Stand-in for Play Billing's AcknowledgePurchaseResponseListener, under the name the app calls it.
package app.task;

public interface TaskHandler {
    /** onAcknowledgePurchaseResponse, without the BillingResult */
    void onPurchaseAcknowledged();
}
