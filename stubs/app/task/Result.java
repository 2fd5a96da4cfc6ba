// Stand-in for Play Billing's BillingResult (com.android.billingclient.api), under the name the app calls it.
package app.task;

public final class Result {
    /** The response code: 0 OK, 1 USER_CANCELED, 3 BILLING_UNAVAILABLE, 7 ITEM_ALREADY_OWNED, 8 ITEM_NOT_OWNED. */
    public final int code;

    public Result(int code) {
        this.code = code;
    }
}
