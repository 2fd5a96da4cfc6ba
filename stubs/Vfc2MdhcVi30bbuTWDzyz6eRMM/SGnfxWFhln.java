// Stand-in for Firestore's Logger (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package Vfc2MdhcVi30bbuTWDzyz6eRMM;

import android.util.Log;

public final class SGnfxWFhln {
    /** Logs a formatted message at the given level (1 = debug). */
    public static void YKNc0HFoWFu0TkrdUIxXAv3rS(int level, String tag, String format, Object... args) {
        if (level == 1) {
            Log.d("Firestore", tag + ": " + String.format(format, args));
        } else {
            Log.w("Firestore", tag + ": " + String.format(format, args));
        }
    }
}
