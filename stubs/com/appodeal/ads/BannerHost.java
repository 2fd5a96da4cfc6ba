// Stand-in for Appodeal's banner host (com.appodeal.ads): holds the listener banner events go to.
package com.appodeal.ads;

public class BannerHost {
    public AdEventHub.Listener listener;

    public BannerHost(AdEventHub.Listener listener) {
        this.listener = listener;
    }
}
