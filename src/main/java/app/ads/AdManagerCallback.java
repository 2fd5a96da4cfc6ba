package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ties an AdMob callback to its AdManager and, for an interstitial, to the index of its unit in
 * AdConfig.interstitialIds().
 */
public final class AdManagerCallback implements OnInitializationCompleteListener {

    public final AdManager adManager;
    public final int adUnitKey;

    public AdManagerCallback(AdManager adManager) {
        this(adManager, 0);
    }

    public AdManagerCallback(AdManager adManager, int adUnitKey) {
        this.adManager = adManager;
        this.adUnitKey = adUnitKey;
    }

    /** Ads are requested by their own calls, so nothing waits for the SDK to start. */
    @Override
    public void onInitializationComplete(InitializationStatus status) {}
}
