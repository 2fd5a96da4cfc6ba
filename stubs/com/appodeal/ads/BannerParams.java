// Stand-in for Appodeal's banner ad object (com.appodeal.ads): its height in dp and its ad info.
package com.appodeal.ads;

public class BannerParams extends AdObject {
    public final int height;
    public final AdInfo adInfo;

    public BannerParams(Session session, int height, AdInfo adInfo) {
        super(session, null, null);
        this.height = height;
        this.adInfo = adInfo;
    }

    public static class AdInfo {
        private final boolean precache;

        public AdInfo(boolean precache) {
            this.precache = precache;
        }

        public boolean isPrecache() {
            return precache;
        }
    }
}
