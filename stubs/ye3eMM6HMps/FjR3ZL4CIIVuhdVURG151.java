// Stand-in for Crashlytics' native component holder (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package ye3eMM6HMps;

import java.util.concurrent.atomic.AtomicReference;

public final class FjR3ZL4CIIVuhdVURG151 {
    public final AtomicReference<AOSdH0cI7D07C> ReG3t07bAm = new AtomicReference<>();
}
