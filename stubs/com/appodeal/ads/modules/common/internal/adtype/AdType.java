// Stand-in for Appodeal's AdType (com.appodeal.ads.modules.common.internal.adtype): the ad formats.
package com.appodeal.ads.modules.common.internal.adtype;

public enum AdType {
    Interstitial("Interstitial"),
    Banner("Banner"),
    Rewarded("Rewarded video");

    private final String displayName;

    AdType(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
