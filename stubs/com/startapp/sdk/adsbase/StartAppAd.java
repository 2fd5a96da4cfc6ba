// Stand-in for StartApp's StartAppAd (com.startapp.sdk.adsbase); loads at once after init, shows nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {

    public enum AdMode { AUTOMATIC, REWARDED_VIDEO }

    static boolean splashEnabled = true;

    private AdMode mode = AdMode.AUTOMATIC;
    private boolean ready;
    private VideoListener videoListener;

    /**
     * The context is ignored in this stub, while the StartApp SDK's ad keeps it to load and show
     * ads.
     */
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        splashEnabled = false;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public boolean loadAd(AdEventListener listener) {
        return loadAd(AdMode.AUTOMATIC, listener);
    }

    public boolean loadAd(AdMode adMode) {
        return loadAd(adMode, null);
    }

    private boolean loadAd(AdMode adMode, final AdEventListener listener) {
        mode = adMode;
        final boolean ok = StartAppSDK.isInitialized();
        post(() -> {
            ready = ok;
            if (listener == null) return;
            if (ok) listener.onReceiveAd(this);
            else listener.onFailedToReceiveAd(this);
        });
        return true;
    }

    public boolean isReady() {
        return ready;
    }

    /** Reports displayed, then hidden (a rewarded video completes first); the ad is used up. */
    public boolean showAd(final AdDisplayListener listener) {
        if (!ready) {
            post(() -> {
                if (listener != null) listener.adNotDisplayed(this);
            });
            return false;
        }
        ready = false;
        post(() -> {
            if (listener != null) listener.adDisplayed(this);
        });
        post(() -> {
            if (mode == AdMode.REWARDED_VIDEO && videoListener != null) videoListener.onVideoCompleted();
            if (listener != null) listener.adHidden(this);
        });
        return true;
    }
}
