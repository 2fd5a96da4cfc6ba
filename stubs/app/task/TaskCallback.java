// Stand-in for Play Billing's BillingClientStateListener, under the name the app calls it.
package app.task;

public interface TaskCallback {
    /** onBillingSetupFinished */
    void queryProducts(Result result);
}
