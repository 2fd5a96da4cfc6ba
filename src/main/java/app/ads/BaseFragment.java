package app.ads;

import android.app.Activity;

import com.MainActivity;

/**
 * Resume interstitial: each time the app comes back to the foreground counts one return, and
 * every adSplashOnResumeFreq-th return shows an interstitial. A stop caused by an interstitial on
 * screen does not count.
 */
public final class BaseFragment extends ActivityLifecycleAdapter {

    public final AdManager adManager;
    public boolean backgrounded;
    public long returns;

    public BaseFragment(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity instanceof MainActivity && !adManager.interstitialShowing) {
            backgrounded = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!(activity instanceof MainActivity) || !backgrounded) return;
        backgrounded = false;
        long freq = adManager.adConfig.splashOnResumeFreq;
        if (freq > 0 && ++returns >= freq) {
            returns = 0;
            adManager.showInterstitial();
        }
    }
}
