// Stand-in for Appodeal's BannerView (com.appodeal.ads); the layout slot Appodeal banners show in, left empty.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
