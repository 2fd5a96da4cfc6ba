/*
 * Turns banner ad events into calls on the public banner callbacks. Each handler first logs its
 * event at verbose level under the "Banner" tag, then calls the matching callbacks method if one
 * is set. Each handler reads the callbacks field into a local once, so the null check and the call
 * use the same reference even if the field is reassigned in between.
 */
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.LogConstants;
import com.appodeal.ads.utils.Log;

public final class BannerListener2 extends AdEventHub.Listener {
    /**
     * Null until assigned. While it is null, events are still logged but are not forwarded.
     */
    public BannerCallbacks callbacks;

    @Override
    public final void onLoaded(AdLoadRequest ad, AdObject data) {
        // The loaded object must be a BannerParams to supply the height and precache flag, or this
        // cast throws ClassCastException.
        BannerParams bannerParams = (BannerParams) data;
        // Example: a precached 50dp banner logs "height: 50dp, isPrecache: true".
        Log.log("Banner", LogConstants.EVENT_NOTIFY_LOADED, String.format("height: %sdp, isPrecache: %s", bannerParams.height, Boolean.valueOf(bannerParams.adInfo.isPrecache())), Log.LogLevel.verbose);
        BannerCallbacks bannerCallbacks = this.callbacks;
        if (bannerCallbacks != null) {
            bannerCallbacks.onBannerLoaded(bannerParams.height, bannerParams.adInfo.isPrecache());
        }
    }

    @Override
    public final void onLoadFailed(AdLoadRequest ad, AdObject data) {
        Log.log("Banner", LogConstants.EVENT_NOTIFY_LOAD_FAILED, Log.LogLevel.verbose);
        BannerCallbacks bannerCallbacks = this.callbacks;
        if (bannerCallbacks != null) {
            bannerCallbacks.onBannerFailedToLoad();
        }
    }

    @Override
    public final void onShown(AdLoadRequest ad, AdObject data, Object extra) {
        Log.log("Banner", LogConstants.EVENT_NOTIFY_SHOWN, Log.LogLevel.verbose);
        BannerCallbacks bannerCallbacks = this.callbacks;
        if (bannerCallbacks != null) {
            bannerCallbacks.onBannerShown();
        }
    }

    @Override
    public final void onExpired(AdLoadRequest ad, AdObject data) {
        Log.log("Banner", LogConstants.EVENT_NOTIFY_EXPIRED, Log.LogLevel.verbose);
        BannerCallbacks bannerCallbacks = this.callbacks;
        if (bannerCallbacks != null) {
            bannerCallbacks.onBannerExpired();
        }
    }

    @Override
    public final void onClicked(AdLoadRequest ad, AdObject data, Object extra) {
        Log.log("Banner", LogConstants.EVENT_NOTIFY_CLICKED, Log.LogLevel.verbose);
        BannerCallbacks bannerCallbacks = this.callbacks;
        if (bannerCallbacks != null) {
            bannerCallbacks.onBannerClicked();
        }
    }

    @Override
    public final void onShowFailed(AdLoadRequest ad, AdObject data, Object extra) {
        Log.log("Banner", LogConstants.EVENT_NOTIFY_SHOW_FAILED, Log.LogLevel.verbose);
        BannerCallbacks bannerCallbacks = this.callbacks;
        if (bannerCallbacks != null) {
            bannerCallbacks.onBannerShowFailed();
        }
    }
}
