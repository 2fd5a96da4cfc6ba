// Stand-in for a Firestore value supplier (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package DNzwKERb6ZRM;

public final class HAMdSK6bSU0f8dJc {
    public interface AOSdH0cI7D07C {
        Object get();
    }
}
