// Stand-in for ironSource's IronSourceBannerLayout (com.ironsource.mediationsdk); an empty banner view.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Only an empty view: unlike ironSource's banner layout, this stub never loads an ad.
 */
public final class IronSourceBannerLayout extends FrameLayout {

    final ISBannerSize size;
    BannerListener listener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    /**
     * The listener is only stored here; this stub never calls it, unlike ironSource, which reports
     * banner events to it.
     */
    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
