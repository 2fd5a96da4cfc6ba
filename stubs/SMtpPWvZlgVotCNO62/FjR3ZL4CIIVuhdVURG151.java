// Stand-in for a dropped-event record and its reasons (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package SMtpPWvZlgVotCNO62;

public final class FjR3ZL4CIIVuhdVURG151 {
    public enum AOSdH0cI7D07C {
        MESSAGE_TOO_OLD
    }
}
