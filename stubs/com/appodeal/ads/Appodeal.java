// Stand-in for Appodeal's Appodeal (com.appodeal.ads, 2.x API); caches at once after initialize, shows nothing.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Reaches no network: appKey and consent are ignored, each load of an initialised type succeeds on
 * a later main-looper turn, and each show completes at once with no ad drawn.
 */
public final class Appodeal {

    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_VIEW = 64;
    public static final int REWARDED_VIDEO = 128;

    private static int initializedTypes;
    private static int autoCacheOff;
    private static boolean interstitialLoaded;
    private static boolean bannerLoaded;
    private static boolean rewardedLoaded;
    private static int bannerViewId;
    private static BannerCallbacks bannerCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    private Appodeal() {}

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static boolean has(int types, int type) {
        return (types & type) != 0;
    }

    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void setAutoCache(int types, boolean autoCache) {
        autoCacheOff = autoCache ? autoCacheOff & ~types : autoCacheOff | types;
    }

    /** Every given type whose auto-cache is on starts loading. */
    public static void initialize(Activity activity, String appKey, int types, boolean consent) {
        initializedTypes = types;
        interstitialLoaded = bannerLoaded = rewardedLoaded = false;
        int autoCached = types & ~autoCacheOff;
        if (autoCached != 0) cache(activity, autoCached);
    }

    /** Loads the given types; a type that was not initialised fails. */
    public static void cache(Activity activity, int types) {
        if (has(types, INTERSTITIAL)) {
            final boolean ok = has(initializedTypes, INTERSTITIAL);
            post(() -> {
                interstitialLoaded = ok;
                if (interstitialCallbacks == null) return;
                if (ok) interstitialCallbacks.onInterstitialLoaded(false);
                else interstitialCallbacks.onInterstitialFailedToLoad();
            });
        }
        if (has(types, BANNER | BANNER_VIEW)) {
            final boolean ok = has(initializedTypes, BANNER | BANNER_VIEW);
            post(() -> {
                bannerLoaded = ok;
                if (bannerCallbacks == null) return;
                // The height is always 50, where the real SDK reports the loaded banner's own
                // height.
                if (ok) bannerCallbacks.onBannerLoaded(50, false);
                else bannerCallbacks.onBannerFailedToLoad();
            });
        }
        if (has(types, REWARDED_VIDEO)) {
            final boolean ok = has(initializedTypes, REWARDED_VIDEO);
            post(() -> {
                rewardedLoaded = ok;
                if (rewardedVideoCallbacks == null) return;
                if (ok) rewardedVideoCallbacks.onRewardedVideoLoaded(false);
                else rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
            });
        }
    }

    public static boolean isLoaded(int type) {
        if (has(type, INTERSTITIAL)) return interstitialLoaded;
        if (has(type, BANNER | BANNER_VIEW)) return bannerLoaded;
        if (has(type, REWARDED_VIDEO)) return rewardedLoaded;
        return false;
    }

    /**
     * A banner shows in the BannerView set by setBannerViewId; an interstitial or rewarded video
     * reports shown and closed (a video also finished) and is used up, then reloads when
     * auto-cache is on.
     */
    public static boolean show(final Activity activity, int type) {
        // Among banner types only BANNER_VIEW is handled; show with BANNER or another banner
        // position falls through to return false with no callback, where the real SDK shows the
        // banner.
        if (has(type, BANNER_VIEW)) {
            final boolean ok = bannerLoaded && activity.findViewById(bannerViewId) instanceof BannerView;
            post(() -> {
                if (bannerCallbacks == null) return;
                if (ok) bannerCallbacks.onBannerShown();
                else bannerCallbacks.onBannerShowFailed();
            });
            return ok;
        }
        if (has(type, INTERSTITIAL)) {
            final InterstitialCallbacks callbacks = interstitialCallbacks;
            if (!interstitialLoaded) {
                post(() -> {
                    if (callbacks != null) callbacks.onInterstitialShowFailed();
                });
                return false;
            }
            interstitialLoaded = false;
            if (callbacks != null) {
                // Shown and closed are both posted at once with no user action, unlike a real
                // interstitial.
                post(callbacks::onInterstitialShown);
                post(callbacks::onInterstitialClosed);
            }
            if (!has(autoCacheOff, INTERSTITIAL)) cache(activity, INTERSTITIAL);
            return true;
        }
        if (has(type, REWARDED_VIDEO)) {
            final RewardedVideoCallbacks callbacks = rewardedVideoCallbacks;
            if (!rewardedLoaded) {
                post(() -> {
                    if (callbacks != null) callbacks.onRewardedVideoShowFailed();
                });
                return false;
            }
            rewardedLoaded = false;
            if (callbacks != null) {
                post(callbacks::onRewardedVideoShown);
                post(() -> {
                    // Amount 0 and no currency: what the SDK reports when the dashboard sets no reward.
                    callbacks.onRewardedVideoFinished(0, null);
                    callbacks.onRewardedVideoClosed(true);
                });
            }
            if (!has(autoCacheOff, REWARDED_VIDEO)) cache(activity, REWARDED_VIDEO);
            return true;
        }
        return false;
    }
}
