// Stand-in for Firestore's User (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package eYE6qO52AaOMJ3nXUi5h994;

public final class FjR3ZL4CIIVuhdVURG151 {
    /** the unauthenticated user */
    public static final FjR3ZL4CIIVuhdVURG151 ReG3t07bAm = new FjR3ZL4CIIVuhdVURG151(null);

    public final String uid;

    public FjR3ZL4CIIVuhdVURG151(String uid) {
        this.uid = uid;
    }
}
