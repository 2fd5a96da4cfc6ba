// Stand-in for AdMob's AdSize (com.google.android.gms.ads).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Full width; the height is 15% of it, kept between 50 and 90 dp like the SDK's adaptive banners. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(width * 0.15f))));
    }
}
