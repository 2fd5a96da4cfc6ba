// Stand-in for ironSource's IronSource (com.ironsource.mediationsdk); loads at once after init, shows nothing.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    /** The SDK's code for a call made before init. */
    private static final int ERROR_CODE_NOT_INITIALIZED = 508;

    private static String appKey;
    private static boolean consent;
    private static boolean interstitialReady;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;

    private IronSource() {}

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static IronSourceError notInitialized() {
        return new IronSourceError(ERROR_CODE_NOT_INITIALIZED, "init() has not been called");
    }

    /** Starts a session; rewarded videos then load on their own, as in the SDK. */
    public static void init(Activity activity, String key) {
        appKey = key;
        interstitialReady = false;
        if (rewardedVideoListener != null) {
            final RewardedVideoListener listener = rewardedVideoListener;
            post(() -> listener.onRewardedVideoAvailabilityChanged(true));
        }
    }

    public static void setConsent(boolean given) {
        consent = given;
    }

    /**
     * Both lifecycle calls do nothing in this stub, whereas the ironSource SDK uses them to track
     * the activity it shows ads in.
     */
    public static void onResume(Activity activity) {}

    public static void onPause(Activity activity) {}

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        final boolean initialized = appKey != null;
        post(() -> {
            if (banner.listener == null) return;
            if (initialized) banner.listener.onBannerAdLoaded();
            else banner.listener.onBannerAdLoadFailed(notInitialized());
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        final boolean initialized = appKey != null;
        post(() -> {
            if (initialized) interstitialReady = true;
            if (interstitialListener == null) return;
            if (initialized) interstitialListener.onInterstitialAdReady();
            else interstitialListener.onInterstitialAdLoadFailed(notInitialized());
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** Reports opened, show succeeded and closed; the ad is used up. */
    public static void showInterstitial() {
        final InterstitialListener listener = interstitialListener;
        if (!interstitialReady) {
            post(() -> {
                if (listener != null) listener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
            });
            return;
        }
        interstitialReady = false;
        if (listener == null) return;
        post(() -> {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
        });
        post(listener::onInterstitialAdClosed);
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
        if (appKey != null && listener != null) {
            post(() -> listener.onRewardedVideoAvailabilityChanged(true));
        }
    }

    /**
     * Availability here depends only on init, so it stays true before and after every show, while
     * the ironSource SDK reports whether a rewarded video has actually loaded.
     */
    public static boolean isRewardedVideoAvailable() {
        return appKey != null;
    }

    /** Reports opened, started, ended, rewarded and closed; the next video is ready at once. */
    public static void showRewardedVideo() {
        final RewardedVideoListener listener = rewardedVideoListener;
        if (listener == null) return;
        if (appKey == null) {
            post(() -> listener.onRewardedVideoAdShowFailed(notInitialized()));
            return;
        }
        post(() -> {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdStarted();
        });
        post(() -> {
            listener.onRewardedVideoAdEnded();
            listener.onRewardedVideoAdRewarded(new Placement());
            listener.onRewardedVideoAdClosed();
        });
    }
}
