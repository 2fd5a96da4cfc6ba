// Stand-in for Crashlytics' Logger (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package Q7ENj5qRJYhntEtm29NwY;

import android.util.Log;

public final class NgNYHFn7tPcqisTAKPv {
    public static final NgNYHFn7tPcqisTAKPv w5nlSb0Wy2ivrOob = new NgNYHFn7tPcqisTAKPv();

    /** debug */
    public void CQm44ZW1Eamq1R(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    /** warning */
    public void djmfZy1VyvBZ(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
