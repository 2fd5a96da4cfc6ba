// Stand-in for AdMob's AdView (com.google.android.gms.ads); loads at once, shows nothing, a click opens the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
        // A tap on a loaded banner opens the ad, as the SDK reports with onAdOpened.
        setOnClickListener(v -> {
            if (loaded && adListener != null) adListener.onAdOpened();
        });
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final LoadAdError error = adSize == null
                ? new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Ad size not set")
                : LoadAdError.check(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) return;
            if (error != null) {
                adListener.onAdFailedToLoad(error);
            } else {
                loaded = true;
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        loaded = false;
        adListener = null;
    }
}
