package app.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad settings read from remote config by AdManager.loadRemoteConfig, plus the per-network
 * enabled flags that CTR forcing switches at run time.
 */
public final class AdConfig {

    public boolean admobNpa;
    public boolean forceCt;
    public boolean ironsourceForceCt;

    public String ironsourceId;
    public String appodealId;
    public String startappId;

    public boolean splashOnOpen;
    public boolean splashOnExit;
    public long splashOnResumeFreq;

    public long bannerPreventTime;
    public long bannerCtLower;

    public long admobMinTier;
    public String countriesTier1;
    public String countriesTier2;
    public boolean admobFilterIs;
    public String admobAllowedInstallSource;
    public String admobTestDeviceId;
    public long admobLockdown;

    public final List<String> tier1Banners = new ArrayList<>();
    public final List<String> tier2Banners = new ArrayList<>();
    public final List<String> tier1Interstitials = new ArrayList<>();
    public final List<String> tier2Interstitials = new ArrayList<>();
    public final List<String> tier1Rewarded = new ArrayList<>();
    public final List<String> tier2Rewarded = new ArrayList<>();
    public boolean tiersLoaded;

    public boolean admobEnabled;
    public boolean ironSourceEnabled;
    public boolean startAppEnabled;
    public boolean appodealEnabled;

    /** Tier 1 interstitial units followed by tier 2. */
    public List<String> interstitialIds() {
        List<String> ids = new ArrayList<>(tier1Interstitials);
        ids.addAll(tier2Interstitials);
        return ids;
    }

    /** Tier 1 rewarded units followed by tier 2. */
    public List<String> rewardedIds() {
        List<String> ids = new ArrayList<>(tier1Rewarded);
        ids.addAll(tier2Rewarded);
        return ids;
    }
}
