// Stand-in for StartApp's StartAppSDK (com.startapp.sdk.adsbase); keeps the app id that ads need to load.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {

    static String appId;
    static boolean returnAds = true;
    static boolean consent;

    private StartAppSDK() {}

    public static void init(Context context, String id, boolean returnAdsEnabled) {
        appId = id;
        returnAds = returnAdsEnabled;
    }

    public static void enableReturnAds(boolean enabled) {
        returnAds = enabled;
    }

    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
        consent = enabled;
    }

    /** Ads load only after init. */
    public static boolean isInitialized() {
        return appId != null;
    }
}
