// Stand-in for a Firebase pending-result holder (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package p52r4O2X5XLbERxcT5n;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BrDC8iHU5IsOnxV3WfG {
    public static final class AOSdH0cI7D07C {
        public final TaskCompletionSource ReG3t07bAm = new TaskCompletionSource();
    }
}
