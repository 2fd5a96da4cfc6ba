// Stand-in for AdMob's LoadAdError (com.google.android.gms.ads).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    /** The SDK's code for a request it refuses, e.g. one with no ad unit id. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    LoadAdError(int code, String message) {
        super(code, message, "com.google.android.gms.ads");
    }

    /** Null when the ad unit id is usable; the stand-in serves every other request. */
    public static LoadAdError check(String adUnitId) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID");
        }
        return null;
    }
}
