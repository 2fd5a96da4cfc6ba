// Stand-in for Play Billing's AcknowledgePurchaseParams, under the name the app calls it.
package app.task;

public final class AcknowledgeParams {
    public String purchaseToken;

    public static final class Builder {
    }
}
