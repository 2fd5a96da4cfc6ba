// Stand-in for Appodeal's AdEventHub (com.appodeal.ads): the listener base for ad events; ignores all.
package com.appodeal.ads;

public class AdEventHub {
    public static class Listener {
        public void onLoaded(AdLoadRequest request, AdObject ad) {}

        public void onLoadFailed(AdLoadRequest request, AdObject ad) {}

        public void onExpired(AdLoadRequest request, AdObject ad) {}

        public void onShown(AdLoadRequest request, AdObject ad, Object extra) {}

        public void onClicked(AdLoadRequest request, AdObject ad, Object extra) {}

        public void onShowFailed(AdLoadRequest request, AdObject ad, Object extra) {}
    }
}
