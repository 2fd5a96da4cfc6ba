// Stand-in for a scheduler holding a store (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package ZedrvDO2KPY;

public final class UrZL52nw8UpN39 {
    public final Store fB7mBPSlmgJ;

    public UrZL52nw8UpN39(Store store) {
        this.fB7mBPSlmgJ = store;
    }

    public interface Store {
        void ye1Z78nW5ajqCUqWFx8fBQK7PhA();
    }
}
