// Stand-in for AdMob's AdError (com.google.android.gms.ads).
package com.google.android.gms.ads;

public class AdError {

    final int code;
    final String message;

    /**
     * Ignores domain, which AdMob's getDomain returns.
     */
    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
