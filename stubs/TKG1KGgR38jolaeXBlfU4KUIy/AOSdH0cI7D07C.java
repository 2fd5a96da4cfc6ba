// Stand-in for a deferred provider and its handler (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package TKG1KGgR38jolaeXBlfU4KUIy;

public final class AOSdH0cI7D07C {
    public interface AOSdH0cI7D07C_2 {
        void ye1Z78nW5ajqCUqWFx8fBQK7PhA(HAMdSK6bSU0f8dJc provider);
    }
}
