// Stand-in for Play Billing's internal logger (com.google.android.gms.internal.play_billing.zzb); zzo logs a warning.
package com.google.android.gms.internal.play_billing;

public final class zzb {
    private zzb() {
    }

    public static void zzo(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
