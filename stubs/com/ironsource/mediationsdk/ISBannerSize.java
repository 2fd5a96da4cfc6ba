// Stand-in for ironSource's ISBannerSize (com.ironsource.mediationsdk).
package com.ironsource.mediationsdk;

public final class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);

    final int width;
    final int height;

    ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
