// Stand-in for Play Billing's ConsumeParams, under the name the app calls it.
package app.task;

public final class AckParams {
    public String purchaseToken;

    public static final class Builder {
    }
}
