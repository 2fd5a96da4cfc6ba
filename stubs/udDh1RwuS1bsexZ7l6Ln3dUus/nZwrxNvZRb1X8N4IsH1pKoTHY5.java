// Stand-in for a synchronization guard's critical section (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package udDh1RwuS1bsexZ7l6Ln3dUus;

public final class nZwrxNvZRb1X8N4IsH1pKoTHY5 {
    public interface AOSdH0cI7D07C {
        Object neQyjwNGWPv0vgvWycTqwTyT2YIh();
    }
}
