/*
 * Holds a click event's host, request, ad object and extra data, and when run hands all of them to
 * the host's listener as a click.
 */
package com.appodeal.ads;

public final class BannerEventRunnable implements Runnable {
    public final BannerHost owner;
    public final AdLoadRequest event;
    public final AdObject ad;
    public final Object extra;

    public BannerEventRunnable(BannerHost owner, AdLoadRequest event, AdObject ad, AdExtra extra) {
        this.owner = owner;
        this.event = event;
        this.ad = ad;
        this.extra = extra;
    }

    @Override
    public final void run() {
        this.owner.listener.onClicked(this.event, this.ad, this.extra);
    }
}
