// Stand-in for Firestore's FieldIndex (obfuscated) and its IndexOffset factory, as app.billing.BillingCallback names it; only the members it uses.
package waxEBuqvyTXwK3w5PFvytvs;

public final class ChS6nS4MKn910BRTwX1 {
    public static final class AOSdH0cI7D07C {
        /** fromDocument */
        public static HAMdSK6bSU0f8dJc neQyjwNGWPv0vgvWycTqwTyT2YIh(RhISGG1m9HV document) {
            return new HAMdSK6bSU0f8dJc(document.getReadTime(), document.getKey(), -1);
        }
    }
}
