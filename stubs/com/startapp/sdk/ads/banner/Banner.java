// Stand-in for StartApp's Banner (com.startapp.sdk.ads.banner); an empty banner view that loads at once after init.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.startapp.sdk.adsbase.StartAppSDK;

public class Banner extends FrameLayout {

    private final BannerListener listener;

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Width and height are ignored in this stub, while in the StartApp SDK they give the size of
     * the banner to load.
     */
    public void loadAd(int width, int height) {
        final boolean ok = StartAppSDK.isInitialized();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (ok) listener.onReceiveAd(this);
            else listener.onFailedToReceiveAd(this);
        });
    }
}
