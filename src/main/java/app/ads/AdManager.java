/*
 * Loads, picks and shows ads from several ad networks for the main activity, moving to the next
 * network when one fails or is not ready. loadRemoteConfig reads remote settings into adConfig,
 * gates the AdMob unit lists by install source and country, parses those lists per tier and starts
 * each network SDK whose id is set; the other methods act on what it stored. Banners run as a
 * waterfall of tier-1 AdMob units, IronSource, tier-2 AdMob units, Appodeal, then StartApp.
 * Interstitial and rewarded ads are preloaded into fields and shown later, with load and display
 * events sent to the first non-null slot of listenerHolder. A stored AdMob click time, together
 * with admobLockdown, keeps AdMob out of every step for a number of minutes.
 */
package app.ads;

import app.billing.BillingTaskHandler;
import app.billing.DialogStep;
import app.billing.BillingCallback;
import app.billing.RewardedVideoAdapter;
import app.ads.AdCallback;
import app.ads.AdCallbackHolder;
import app.callbacks.AdListeners;
import app.config.AdConfig;
import app.db.DbAssetCopier;
import app.db.VersionedConfigReader;
import QualeLin.DialogBackCallback;
import QualeLin.DismissCallback;
import app.listeners.ActionClickListener;
import app.util.TimeSource;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.MyApplication;
import com.R;
import com.ads.views.BannerLinearLayout;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.firestore.DocumentReference;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdManager {

    /**
     * Shared settings: loadRemoteConfig writes them, and every load, show and availability check
     * below reads them.
     */
    public final AdConfig adConfig = new AdConfig();

    /**
     * Network keys in a fixed order; setNetworkEnabled and logAdEvent take keys of this form,
     * though "admobx" matches no branch of setNetworkEnabled.
     */
    public static final List<String> networks = Arrays.asList("admob", "ironsource", "admobx", "appodeal", "startapp");

    /**
     * Promo dialog kept between calls so showPromoDialog can skip when one is already on screen.
     */
    public AlertDialog dialog;

    /**
     * Stores the current wall-clock time in milliseconds under ADMOB_CLICKED in the SETTINGS
     * preferences; isAdmobClickedRecently compares against this value to start the lockdown
     * window. It needs mainActivity to be set.
     */
    public static void saveAdmobClickTime() {
        SharedPreferences sharedPref = MyApplication.instance.mainActivity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong("ADMOB_CLICKED", new Date().getTime());
        // apply updates the in-memory preferences at once and writes to disk later, so an
        // isAdmobClickedRecently call right after already sees the new time.
        editor.apply();
    }

    /**
     * Sets up click limiting on the banner area, then starts the banner waterfall at the first
     * network that applies; later networks are reached only through the failure callbacks of
     * earlier ones.
     */
    public void showBanners() {
        // A roll at or below bannerCtLower disables banner clicks for this call; for example
        // bannerCtLower 30 with a roll of 17 gives true, with a roll of 31 gives false.
        boolean disableAllClicks =
                DbAssetCopier.randomBetween(1, 100) <= adConfig.bannerCtLower;

        // Limit banner clicks
        BannerLinearLayout bannerLayout = MyApplication.instance.mainActivity.findViewById(R.id.banner_limiter);
        // Without banner_limiter in the layout, click limiting and the hierarchy listeners are
        // skipped; inside, both banner containers are used without null checks, so a layout with
        // the limiter is expected to have them too.
        if (bannerLayout != null) {
            bannerLayout.setDisableAllClicks(disableAllClicks);
            bannerLayout.setPreventTimeMillis(adConfig.bannerPreventTime);

            // One listener serves both containers, so a banner added to either the top or the
            // bottom container reaches the same limiter.
            ChildHierarchyListener childListener =
                    new ChildHierarchyListener(bannerLayout);

            ViewGroup topBanner =
                    MyApplication.instance.mainActivity.findViewById(R.id.banner_container);

            ViewGroup bottomBanner =
                    MyApplication.instance.mainActivity.findViewById(R.id.appodeal_banner_view);

            topBanner.setOnHierarchyChangeListener(childListener);
            bottomBanner.setOnHierarchyChangeListener(childListener);
        }

        // Only the first true branch runs. Both AdMob tiers are skipped during lockdown; for
        // example, with a recent click and ironsourceId null, the order falls to Appodeal, then
        // StartApp.
        if (!isAdmobClickedRecently() && !adConfig.tier1Banners.isEmpty()) {
            loadBanner(1, 0);
        } else if (adConfig.ironsourceId != null) {
            loadIronSourceBanner();
        } else if (!isAdmobClickedRecently() && !adConfig.tier2Banners.isEmpty()) {
            loadBanner(2, 0);
        } else if (adConfig.appodealId != null) {
            loadAppodealBanner();
        } else if (adConfig.startappId != null) {
            loadStartAppBanner();
        }
    }

    /**
     * Registers Appodeal banner callbacks and then asks the SDK to cache a banner; a load shows it
     * in appodeal_banner_view and a load failure moves on to StartApp.
     */
    public void loadAppodealBanner() {
        if (adConfig.appodealId != null) {
            // The view id is set before show so the SDK renders into that bottom container.
            Appodeal.setBannerViewId(R.id.appodeal_banner_view);
            Appodeal.setBannerCallbacks(new BannerCallbacks() {
                @Override
                public void onBannerLoaded(int height, boolean isPrecache) {
                    // Shows as soon as a banner loads and hides banner_container, so the top
                    // container's banner is not displayed alongside it.
                    Appodeal.show(MyApplication.instance.mainActivity, Appodeal.BANNER_VIEW);
                    if (MyApplication.instance.mainActivity.findViewById(R.id.banner_container) != null)
                    {
                        MyApplication.instance.mainActivity.findViewById(R.id.banner_container).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onBannerFailedToLoad() {
                    Log.e("APPODEAL", "onBannerFailedToLoad");
                    loadStartAppBanner();
                }

                @Override
                public void onBannerShown() {

                }

                @Override
                public void onBannerShowFailed() {
                    Log.e("APPODEAL", "onBannerShowFailed");
                }

                @Override
                public void onBannerClicked() {

                }

                @Override
                public void onBannerExpired() {

                }
            });
            // Banner auto-cache is turned off in loadRemoteConfig, so this explicit cache call is
            // what starts the banner load.
            Appodeal.cache(MyApplication.instance.mainActivity, Appodeal.BANNER);
        } else {
            // No Appodeal id means StartApp is the next step of the waterfall.
            loadStartAppBanner();
        }
    }

    /**
     * Last step of the banner waterfall: when startappId is null or the load fails, no further
     * network is tried here.
     */
    public void loadStartAppBanner() {
        if (adConfig.startappId != null) {
            Banner startAppBanner = new Banner(MyApplication.instance.mainActivity,
                    new StartAppBannerListener());
            // Requests a 320 by 100 banner; placing it in the layout is left to
            // StartAppBannerListener.
            startAppBanner.loadAd(320, 100);
        }
    }

    /**
     * Creates an IronSource banner, adds it to banner_container only after it loads, and falls
     * back to tier-2 AdMob units on failure or when no IronSource id is set.
     */
    public void loadIronSourceBanner() {
        if (adConfig.ironsourceId != null) {
            IronSourceBannerLayout banner = IronSource.createBanner(MyApplication.instance.mainActivity, ISBannerSize.BANNER);
            banner.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    RelativeLayout layout = MyApplication.instance.mainActivity.findViewById(R.id.banner_container);
                    if (layout != null)
                    {
                        // Adding the view only on load keeps failed banners out of the layout; a
                        // missing container means the loaded banner is simply not attached.
                        layout.addView(banner);
                    }
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                    // loadBanner checks the tier-2 list and lockdown itself, so an empty list or
                    // active lockdown carries on to Appodeal.
                    loadBanner(2, 0);
                }

                @Override
                public void onBannerAdClicked() {

                }

                @Override
                public void onBannerAdScreenPresented() {

                }

                @Override
                public void onBannerAdScreenDismissed() {

                }

                @Override
                public void onBannerAdLeftApplication() {

                }
            });
            IronSource.loadBanner(banner);
        } else {
            loadBanner(2, 0);
        }
    }

    /**
     * Tries the AdMob units of one tier, one per call, starting at index. With tier1Banners [a,
     * b], loadBanner(1, 0) fails on a and calls loadBanner(1, 1); b failing at the last index
     * moves on to IronSource, while exhausting tier 2 moves on to Appodeal.
     */
    public void loadBanner(int tier, int index) {
        List<String> banners = tier == 1 ? adConfig.tier1Banners : adConfig.tier2Banners;

        // An empty unit list or an active lockdown skips this tier entirely and goes straight to
        // the next network.
        if (banners.size() > 0 && !isAdmobClickedRecently()) {
            final View container = MyApplication.instance.mainActivity.findViewById(R.id.banner_container);
            // If banner_container is missing, nothing is loaded and no fallback runs, so the
            // waterfall stops here.
            if (container != null) {
                final AdView adView = new AdView(MyApplication.instance.mainActivity);

                // Calculate ad size based on screen orientation
                int screenWidth = MyApplication.instance.mainActivity.getResources().getConfiguration().screenWidthDp;
                // Uses the current screen width in dp to get an anchored adaptive size for the
                // current orientation.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        MyApplication.instance.mainActivity, screenWidth);
                adView.setAdSize(adSize);
                // index must be within the list; callers pass 0 after the non-empty check or index
                // + 1 only while index is below size - 1.
                adView.setAdUnitId(banners.get(index));
                ((RelativeLayout) container).addView(adView);

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Destroy the failed ad view
                        ((RelativeLayout) container).removeView(adView);
                        // The failed view is removed from the container before being destroyed, so
                        // no empty AdView stays in the layout while the next unit loads.
                        adView.destroy();

                        // Try loading other banner
                        if (index < (tier == 1 ? adConfig.tier1Banners : adConfig.tier2Banners).size() - 1) {
                            loadBanner(tier, index + 1);
                        } else {
                            if (tier == 1) {
                                loadIronSourceBanner();
                            } else {
                                loadAppodealBanner();
                            }
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        // Opening the ad is treated as a click: storing the time starts the
                        // lockdown window checked by isAdmobClickedRecently.
                        AdManager.saveAdmobClickTime();
                        MyApplication.instance.analytics.logEvent("ADMOB_BANNER_CLICKED", null);
                        // If lockdown is enabled, hide this banner
                        if (adConfig.admobLockdown > 0) {
                            // With lockdown on, the clicked banner is hidden and IronSource takes
                            // over; if ironsourceId is null, that call goes to loadBanner(2, 0),
                            // which the fresh click time blocks, so Appodeal follows.
                            adView.setVisibility(View.GONE);
                            loadIronSourceBanner();
                        }
                    }
                });

                // Every AdMob request carries the npa extra when admobNpa is set; see
                // buildAdRequest.
                adView.loadAd(buildAdRequest());
            }
        } else {
            if (tier == 1) {
                loadIronSourceBanner();
            } else {
                loadAppodealBanner();
            }
        }
    }

    /**
     * Load callback of the most recent AdMob interstitial request, replaced on each attempt.
     */
    public InterstitialAdLoadCallback interstitialLoadCallback;

    /**
     * Loads an AdMob interstitial from interstitialIds starting at index, trying the next id after
     * each failure; only the final outcome is reported, to the first non-null slot in the order
     * firstSlot, secondSlot, thirdSlot, dialogBackCallback.
     */
    public void loadAdmobInterstitial(final int index) {
        // A held ad blocks new loads; the failure path clears the field before recursing, so the
        // next id passes this guard.
        if (adMobInterstitial == null) {
            interstitialLoadCallback = new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    adMobInterstitial = interstitialAd;
                    // Full-screen events of the loaded ad go through InterstitialCallback, built
                    // with the index of the unit that loaded.
                    adMobInterstitial.setFullScreenContentCallback(new InterstitialCallback(new AdManagerCallback(AdManager.this, index)));
                    if (listenerHolder.firstSlot != null) {
                        listenerHolder.firstSlot.onAdLoaded();
                    } else if (listenerHolder.secondSlot != null) {
                        listenerHolder.secondSlot.onAdLoaded();
                    } else if (listenerHolder.thirdSlot != null) {
                        listenerHolder.thirdSlot.onAdLoaded();
                    } else if (listenerHolder.dialogBackCallback != null) {
                        listenerHolder.dialogBackCallback.onAdLoaded();
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    adMobInterstitial = null;
                    // Failures before the last id are not reported; for example with three ids,
                    // failures at 0 and 1 retry silently and only the failure at 2 reaches a slot.
                    if (index < adConfig.interstitialIds().size() - 1) {
                        loadAdmobInterstitial(index + 1);
                    } else {
                        if (listenerHolder.firstSlot != null) {
                            listenerHolder.firstSlot.onAdFailed();
                        } else if (listenerHolder.secondSlot != null) {
                            listenerHolder.secondSlot.onAdFailed();
                        } else if (listenerHolder.thirdSlot != null) {
                            listenerHolder.thirdSlot.onAdFailed();
                        } else if (listenerHolder.dialogBackCallback != null) {
                            listenerHolder.dialogBackCallback.onAdFailed();
                        }
                    }
                }
            };
            // index must be a valid position in interstitialIds; loadInterstitial and
            // preloadInterstitial call with 0 only after checking the list is not empty.
            InterstitialAd.load(MyApplication.instance.mainActivity, adConfig.interstitialIds().get(index), buildAdRequest(), interstitialLoadCallback);
        }
    }

    public AdListeners adListeners = new AdListeners();

    /**
     * Holds the listener slots; each event goes to exactly one of them, the first non-null in the
     * order firstSlot, secondSlot, thirdSlot, dialogBackCallback.
     */
    public final AdCallbackHolder listenerHolder = new AdCallbackHolder();

    /**
     * Shows the first ready interstitial in priority order and returns whether one was shown. A
     * held AdMob ad is shown only in the step for the tier whose list holds its unit id; for
     * example an ad from tier2Interstitials loses to a ready IronSource ad, and an id in neither
     * list is never shown here.
     */
    public boolean showInterstitial() {
        boolean adWasShown = false;

        // Without an activity nothing is tried and false is returned.
        if (MyApplication.instance.mainActivity != null) {
            // Show admob interstitial if it matches any of tier1 ads and not on lockdown
            if (!isAdmobClickedRecently()) {
                if (adMobInterstitial != null && adConfig.tier1Interstitials.contains(adMobInterstitial.getAdUnitId())) {
                    adMobInterstitial.show(MyApplication.instance.mainActivity);
                    adWasShown = true;
                }
            }

            // Each later step runs only while no earlier step has shown an ad, so at most one
            // interstitial is shown per call.
            if (!adWasShown) {
                // If not available, show ironsource interstitial if available
                if (adConfig.ironsourceId != null) {
                    if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial();
                        adWasShown = true;
                    }
                }
            }

            if (!adWasShown) {
                // Show admob interstitial if it matches any of the other ads and not on lockdown
                if (!isAdmobClickedRecently()) {
                    if (adMobInterstitial != null && adConfig.tier2Interstitials.contains(adMobInterstitial.getAdUnitId())) {
                        adMobInterstitial.show(MyApplication.instance.mainActivity);
                        adWasShown = true;
                    }
                }
            }

            if (!adWasShown) {
                // If not available, show appodeal interstitial if available
                if (adConfig.appodealId != null) {
                    if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                        Appodeal.show(MyApplication.instance.mainActivity, Appodeal.INTERSTITIAL);
                        adWasShown = true;
                    }
                }
            }

            if (!adWasShown) {
                // If not available, show startapp interstitial if available
                if (startAppInterstitial != null) {
                    if (startAppInterstitial.isReady()) {
                        // fullScreenCallback is built in loadStartAppInterstitial together with
                        // this ad object.
                        startAppInterstitial.showAd(fullScreenCallback);
                        adWasShown = true;
                    }
                }
            }
        }

        return adWasShown;
    }

    /**
     * Display listener for the StartApp interstitial, replaced whenever a new StartApp
     * interstitial object is created.
     */
    public AdDisplayListener fullScreenCallback;

    /**
     * Replaces the StartApp interstitial only when none is held or the held one is not ready, so a
     * ready ad survives repeated calls; its load results and display events go to the first
     * non-null slot.
     */
    public void loadStartAppInterstitial() {
        if (startAppInterstitial == null || !startAppInterstitial.isReady()) {
            startAppInterstitial = new StartAppAd(MyApplication.instance.mainActivity);
            startAppInterstitial.loadAd(new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    if (listenerHolder.firstSlot != null) {
                        listenerHolder.firstSlot.onAdLoaded();
                    } else if (listenerHolder.secondSlot != null) {
                        listenerHolder.secondSlot.onAdLoaded();
                    } else if (listenerHolder.thirdSlot != null) {
                        listenerHolder.thirdSlot.onAdLoaded();
                    } else if (listenerHolder.dialogBackCallback != null) {
                        listenerHolder.dialogBackCallback.onAdLoaded();
                    }
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    if (listenerHolder.firstSlot != null) {
                        listenerHolder.firstSlot.onAdFailed();
                    } else if (listenerHolder.secondSlot != null) {
                        listenerHolder.secondSlot.onAdFailed();
                    } else if (listenerHolder.thirdSlot != null) {
                        listenerHolder.thirdSlot.onAdFailed();
                    } else if (listenerHolder.dialogBackCallback != null) {
                        listenerHolder.dialogBackCallback.onAdFailed();
                    }
                }
            });
            fullScreenCallback = new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    // Clearing the flag lets showPromoDialog offer ads again once the interstitial
                    // is closed.
                    interstitialShowing = false;
                    if (listenerHolder.firstSlot != null) {
                        listenerHolder.firstSlot.onDismissed();
                    } else if (listenerHolder.secondSlot != null) {
                        listenerHolder.secondSlot.onDismissed();
                    } else if (listenerHolder.thirdSlot != null) {
                        listenerHolder.thirdSlot.onDismissed();
                    } else if (listenerHolder.dialogBackCallback != null) {
                        listenerHolder.dialogBackCallback.onDismissed();
                    }
                }

                @Override
                public void adDisplayed(Ad ad) {
                    interstitialShowing = true;
                    // Impressions and clicks are recorded by logAdEvent only while forceCt is set.
                    logAdEvent("IMPRESSION", "startapp");
                    if (listenerHolder.firstSlot != null) {
                        listenerHolder.firstSlot.onShown();
                    } else if (listenerHolder.secondSlot != null) {
                        listenerHolder.secondSlot.onShown();
                    } else if (listenerHolder.thirdSlot != null) {
                        listenerHolder.thirdSlot.onShown();
                    } else if (listenerHolder.dialogBackCallback != null) {
                        listenerHolder.dialogBackCallback.onShown();
                    }
                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    if (listenerHolder.firstSlot != null) {
                        listenerHolder.firstSlot.onShowFailed();
                    } else if (listenerHolder.secondSlot != null) {
                        listenerHolder.secondSlot.onShowFailed();
                    } else if (listenerHolder.thirdSlot != null) {
                        listenerHolder.thirdSlot.onShowFailed();
                    } else if (listenerHolder.dialogBackCallback != null) {
                        listenerHolder.dialogBackCallback.onShowFailed();
                    }
                }

                @Override
                public void adClicked(Ad ad) {
                    // When forceCt is set, logAdEvent also turns startapp off in adConfig on a
                    // click.
                    logAdEvent("CLICK", "startapp");
                    MyApplication.instance.analytics.logEvent("INTER_CLICKED", null);
                    if (listenerHolder.firstSlot != null) {
                        listenerHolder.firstSlot.onClicked();
                    } else if (listenerHolder.secondSlot != null) {
                        listenerHolder.secondSlot.onClicked();
                    } else if (listenerHolder.thirdSlot != null) {
                        listenerHolder.thirdSlot.onClicked();
                    } else if (listenerHolder.dialogBackCallback != null) {
                        listenerHolder.dialogBackCallback.onClicked();
                    }
                }
            };
        }
    }

    /**
     * Stores dismissCallback, then prepares rewarded ads on every configured network: AdMob is
     * loaded, IronSource and Appodeal get listeners, and StartApp is created and loaded.
     */
    public void preloadRewarded(final DismissCallback dismissCallback) {
        // Stored before the network calls so the listeners and the StartApp adapter built below
        // use the new callback.
        listenerHolder.dismissCallback = dismissCallback;

        // Get admob rewarded if available
        if (!isAdmobClickedRecently() && !adConfig.rewardedIds().isEmpty()) {
            loadAdmobRewarded(0);
        }

        // Get ironsource rewarded if available
        if (adConfig.ironsourceId != null) {
            IronSource.setRewardedVideoListener(new IronSourceRewardedListener(this));
        }

        // Get appodeal rewarded if available
        if (adConfig.appodealId != null) {
            Appodeal.setRewardedVideoCallbacks(new AppodealRewardedCallbacks(this));
        }

        // Get startapp rewarded if available
        if (adConfig.startappId != null) {
            if (startAppRewardedAd == null || !startAppRewardedAd.isReady()) {
                startAppRewardedAd = new StartAppAd(MyApplication.instance.mainActivity);
                // With a null dismissCallback the new StartApp object is created but never loaded,
                // so the next call finds it not ready and creates another.
                if (listenerHolder.dismissCallback != null) {
                    startAppRewardedAd.setVideoListener(new RewardedVideoAdapter(listenerHolder.dismissCallback, 2));
                    rewardedVideoDisplayListener = new RewardedVideoListener(this);
                    startAppRewardedListener = new StartAppRewardedListener(this);
                    // rewardedVideoDisplayListener and startAppRewardedListener are rebuilt just
                    // before each StartApp load so they refer to this manager.
                    startAppRewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
                }
            }
        }
    }

    /**
     * Built anew each time loadAdmobRewarded starts a request.
     */
    public BillingCallback rewardedLoadCallbackListener;

    /**
     * Display listener passed to showAd by showStartAppRewardedAd.
     */
    public RewardedVideoListener rewardedVideoDisplayListener;

    public StartAppRewardedListener startAppRewardedListener;

    public RewardedAdLoadCallback rewardedLoadCallback;

    /**
     * Held AdMob rewarded ad; null means none is loaded, which lets loadAdmobRewarded start a new
     * request.
     */
    public RewardedAd adMobRewarded;

    /**
     * StartApp rewarded ad object, replaced in preloadRewarded when missing or not ready.
     */
    public StartAppAd startAppRewardedAd;

    /**
     * Loads an AdMob rewarded ad from rewardedIds starting at index, moving to the next id after
     * each failure. No listener is told of failure; with three ids failing at 0, 1 and 2, the
     * chain ends with adMobRewarded still null.
     */
    public void loadAdmobRewarded(final int index) {
        if (adMobRewarded == null) {
            rewardedLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    adMobRewarded = null;
                    if (index < adConfig.rewardedIds().size() - 1) {
                        loadAdmobRewarded(index + 1);
                    }
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    adMobRewarded = rewardedAd;
                    // The loaded ad's full-screen events go to RewardedFullScreenCallback for this
                    // manager.
                    adMobRewarded.setFullScreenContentCallback(new RewardedFullScreenCallback(AdManager.this));
                }
            };
            rewardedLoadCallbackListener = new BillingCallback(this, 1);
            // index must be within rewardedIds; preloadRewarded calls with 0 only when the list is
            // not empty.
            RewardedAd.load(MyApplication.instance.mainActivity, adConfig.rewardedIds().get(index), buildAdRequest(), rewardedLoadCallback);
        }
    }

    /**
     * Reads remote settings into adConfig, decides whether AdMob units may load, parses them when
     * fullInit is set, applies lockdown and reset rules, and starts each SDK whose id is still
     * set. Tier units are appended to the lists, which this method clears only in the reset branch
     * below.
     */
    public void loadRemoteConfig(final String countryIso, boolean shouldReset, boolean fullInit) {

        // Remote flags use 1 for on; any other value, including the default 0, means off.
        adConfig.admobNpa = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "admobNpaEnabled", 0L) == 1;

        adConfig.forceCt = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "forceCT", 0L) == 1;

        adConfig.ironsourceForceCt = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "ironsourceForceCT", 0L) == 1;

        // A null id, the default, turns that network off for every loader and for SDK start-up
        // below.
        adConfig.ironsourceId = VersionedConfigReader.getString(MyApplication.instance.remoteConfig, "ironsourceId", null);

        adConfig.appodealId = VersionedConfigReader.getString(MyApplication.instance.remoteConfig, "appodealId", null);

        adConfig.startappId = VersionedConfigReader.getString(MyApplication.instance.remoteConfig, "startappId", null);

        adConfig.splashOnOpen = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "adSplashOnOpen", 0L) == 1;

        adConfig.splashOnExit = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "adSplashOnExit", 0L) == 1;

        adConfig.splashOnResumeFreq = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "adSplashOnResumeFreq", 0L);

        adConfig.bannerPreventTime = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "bannerPreventTime", 0L);

        adConfig.bannerCtLower = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "bannerCtLower", 0L);

        adConfig.admobMinTier = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "admobMinTier", 0L);

        adConfig.countriesTier1 = VersionedConfigReader.getString(MyApplication.instance.remoteConfig, "countriesTier1", "au,at,be,ca,dk,fi,fr,de,ie,it,lu,nl,nz,no,es,se,ch,uk,us");

        adConfig.countriesTier2 = VersionedConfigReader.getString(MyApplication.instance.remoteConfig, "countriesTier2", "ad,ar,bs,by,bo,ba,br,bn,bg,cl,cn,co,cr,hr,cy,cz,do,ec,eg,ee,fj,gr,gy,hk,hu,is,id,il,jp,kr,kz,lv,lt,mo,my,mt,mx,me,ma,np,om,pa,py,pe,ph,pl,pt,pr,qa,ro,ru,sa,rs,sg,sk,si,za,th,tr,ua,ae,uy,vu");

        adConfig.admobFilterIs = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "admobFilterIS", 0L) == 1;

        // Default allowed installer used when the remote key is absent.
        adConfig.admobAllowedInstallSource = VersionedConfigReader.getString(MyApplication.instance.remoteConfig, "admobAllowedIS", "com.android.vending");

        adConfig.admobTestDeviceId = VersionedConfigReader.getString(MyApplication.instance.remoteConfig, "admobTestDeviceId", null);

        // Collapsed to 1 or 0 and read only in the reset check below.
        Long showAdsInSafeMode = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "showAdsOnSafeMode", 0L) == 1 ? 1L : 0L;

        // Check if we should block ads due to installer source
        boolean isInstallSourceAllowed = true;
        // The installer must equal one comma-split entry exactly, with no trimming; for example an
        // allowed value "x,y" with installer "y" passes, while "x, y" would not. A null installer
        // matches no entry.
        if (adConfig.admobFilterIs) {
            String installer = DbAssetCopier.installerPackage();
            List<String> allowedSources = Arrays.asList(adConfig.admobAllowedInstallSource.split(","));
            isInstallSourceAllowed = allowedSources.contains(installer);
            if (isInstallSourceAllowed) {
                MyApplication.instance.analytics.logEvent("INSTALL_SOURCE_ALLOWED", null);
            } else {
                MyApplication.instance.analytics.logEvent("INSTALL_SOURCE_DISALLOWED", null);
            }
        }

        // Check if we should block ads due to country tier
        boolean isCountryAllowed = true;
        // admobMinTier 0 or any value other than 1 and 2 allows every country; 1 needs a tier-1
        // match and 2 accepts a match in either list.
        if (adConfig.admobMinTier != 0) {
            if (adConfig.admobMinTier == 1) {
                // Matching is exact and case-sensitive, so countryIso must use the same lowercase
                // two-letter form as the lists; a null countryIso matches nothing.
                isCountryAllowed = Arrays.asList(adConfig.countriesTier1.split(",")).contains(countryIso);
            } else if (adConfig.admobMinTier == 2) {
                isCountryAllowed = Arrays.asList(adConfig.countriesTier1.split(",")).contains(countryIso) || Arrays.asList(adConfig.countriesTier2.split(",")).contains(countryIso);
            }
        }

        // Load ad tiers only if this install is allowed
        if (isInstallSourceAllowed && isCountryAllowed && fullInit) {
            String admobCfg = VersionedConfigReader.getString(MyApplication.instance.remoteConfig, "admobCfg", null);
            try {
                // Each entry of tier1 and tier2 may carry any subset of the banner, interstitial
                // and rewarded keys; missing keys simply add nothing.
                JSONObject cfg = new JSONObject(admobCfg);
                if (cfg.has("tier1")) {
                    JSONArray tier1 = cfg.getJSONArray("tier1");
                    for (int i = 0; i < tier1.length(); i++) {
                        JSONObject unit = tier1.getJSONObject(i);
                        if (unit.has("banner")) {
                            adConfig.tier1Banners.add(unit.getString("banner"));
                        }
                        if (unit.has("interstitial")) {
                            adConfig.tier1Interstitials.add(unit.getString("interstitial"));
                        }
                        if (unit.has("rewarded")) {
                            adConfig.tier1Rewarded.add(unit.getString("rewarded"));
                        }
                    }
                }
                if (cfg.has("tier2")) {
                    JSONArray tier2 = cfg.getJSONArray("tier2");
                    for (int i = 0; i < tier2.length(); i++) {
                        JSONObject unit = tier2.getJSONObject(i);
                        if (unit.has("banner")) {
                            adConfig.tier2Banners.add(unit.getString("banner"));
                        }
                        if (unit.has("interstitial")) {
                            adConfig.tier2Interstitials.add(unit.getString("interstitial"));
                        }
                        if (unit.has("rewarded")) {
                            adConfig.tier2Rewarded.add(unit.getString("rewarded"));
                        }
                    }
                }
                // Set only after both arrays parse, so an error partway keeps tiersLoaded false
                // even though units added before it stay in the lists.
                adConfig.tiersLoaded = true;
            } catch (Exception e) {
                // A missing or malformed config leaves the tiers unloaded
            }
        }

        // Lockdown length in minutes, read on every call whatever the gates decided.
        adConfig.admobLockdown = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "admobLockdown", 0L);

        // In safe mode, forceCt is cleared here, so logAdEvent records nothing.
        if (MyApplication.instance.mainActivity.safeMode) {
            adConfig.forceCt = false;
        } else {
            if (adConfig.forceCt) {
                // Default 7; integer division gives percentage 100 / 7 = 14, and for example adCtr
                // 3 gives 33.
                long adCtr = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "adCtr", 7L);
                long percentage = 100 / adCtr;
                // Each of the four networks gets a read of its adCTRs document; CtrUpdateListener
                // handles the result.
                logCtr(percentage, "admob");
                logCtr(percentage, "ironsource");
                logCtr(percentage, "appodeal");
                logCtr(percentage, "startapp");
            }
        }

        // Drop all networks on reset, or in safe mode when ads are not allowed in safe mode
        if (shouldReset ||
                (MyApplication.instance.mainActivity.safeMode && showAdsInSafeMode == 0)) {
            // Emptying the lists and nulling the ids makes every SDK start-up below and every
            // later loader skip these networks.
            adConfig.tier1Banners.clear();
            adConfig.tier2Banners.clear();
            adConfig.tier1Interstitials.clear();
            adConfig.tier2Interstitials.clear();
            adConfig.tier1Rewarded.clear();
            adConfig.tier2Rewarded.clear();
            adConfig.tiersLoaded = false;
            adConfig.ironsourceId = null;
            adConfig.appodealId = null;
            adConfig.startappId = null;
        }

        // Init admob if the tiers were loaded
        if (adConfig.tiersLoaded) {
            // The test device id is applied before initialize so the first requests already use
            // it.
            if (adConfig.admobTestDeviceId != null) {
                RequestConfiguration requestConfiguration =
                        new RequestConfiguration
                                .Builder()
                                .setTestDeviceIds(Collections.singletonList(adConfig.admobTestDeviceId))
                                .build();
                MobileAds.setRequestConfiguration(requestConfiguration);
            }
            // Runs only when a fullInit call parsed the tiers and no reset has cleared them since.
            MobileAds.initialize(MyApplication.instance.mainActivity, new AdManagerCallback(this));
        }

        // Init ironsource

        if (adConfig.ironsourceId != null) {
            IronSource.init(MyApplication.instance.mainActivity, adConfig.ironsourceId);
            // Consent is passed as true whenever an IronSource id is configured.
            IronSource.setConsent(true);
            // IronSource follows activity pause and resume through these lifecycle callbacks.
            MyApplication.instance.registerActivityLifecycleCallbacks(new IronSourceLifecycleCallbacks());
        }

        // Init appodeal

        if (adConfig.appodealId != null) {
            // Consent comes from the appodealConsent remote flag and is passed to initialize.
            boolean isConsentGiven = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "appodealConsent", 0L) == 1;
            // Turning off banner auto-cache means the Appodeal banner loads only when
            // loadAppodealBanner calls cache.
            Appodeal.setAutoCache(Appodeal.BANNER, false);
            Appodeal.initialize(MyApplication.instance.mainActivity, adConfig.appodealId, Appodeal.INTERSTITIAL | Appodeal.BANNER | Appodeal.REWARDED_VIDEO, isConsentGiven);
        }

        if (adConfig.startappId != null) {
            StartAppSDK.init(MyApplication.instance.mainActivity, adConfig.startappId, false);
            // Return ads and the StartApp splash are switched off so the SDK adds no full-screen
            // ads of its own.
            StartAppSDK.enableReturnAds(false);
            StartAppAd.disableSplash();
            boolean gdpr = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "startappConsent", 0L) == 1;
            StartAppSDK.setUserConsent(MyApplication.instance.mainActivity, "pas", System.currentTimeMillis(), gdpr);
            if (!gdpr) {
                // Extra lifecycle callbacks are registered only when the startappConsent flag is
                // off.
                MyApplication.instance.registerActivityLifecycleCallbacks(new ConsentLifecycleCallbacks());
            }
        }
    }

    /**
     * True only when lockdown is positive, a click time is stored, and that click lies within the
     * last admobLockdown minutes.
     */
    public boolean isAdmobClickedRecently() {
        if (adConfig.admobLockdown > 0) {
            SharedPreferences sharedPref = MyApplication.instance.mainActivity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
            long lastClicked = sharedPref.getLong("ADMOB_CLICKED", 0);
            Date clickDate = new Date(lastClicked);
            // The lockdown is given in minutes
            if (lastClicked != 0 && clickDate.after(new Date(TimeSource.currentTimeMillis() - adConfig.admobLockdown * 60000L))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Ensures Appodeal interstitial callbacks are registered at most once across loadInterstitial
     * and preloadInterstitial.
     */
    public boolean interstitialCallbackSet = false;

    /**
     * True while a full-screen ad is on screen; showPromoDialog does nothing while it is set.
     */
    public boolean interstitialShowing = false;

    /**
     * Builds the request used for every AdMob banner, interstitial and rewarded load; with
     * admobNpa on, the bundle carries npa set to "1", otherwise it is empty.
     */
    public AdRequest buildAdRequest() {
        Bundle extras = new Bundle();

        if (adConfig.admobNpa) {
            extras.putString("npa", "1");
        }

        return new AdRequest
                .Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
    }

    public boolean ironSourceInterstitialLoaded = false;

    /**
     * Checked before the IronSource interstitial listener is registered and a load is started in
     * loadInterstitial and preloadInterstitial.
     */
    public boolean ironSourceInterstitialListenerSet = false;

    public long retryDelay = 1;

    public int rewardedCount = 0;

    /**
     * Returns the key of the first network with a ready interstitial, or null. Unlike
     * showInterstitial, a held AdMob ad counts here whichever tier list holds its unit id.
     */
    public String getAvailableInterstitialNetwork() {
        if (MyApplication.instance.mainActivity != null && adConfig != null) {
            // Admob interstitial if loaded and not on lockdown
            if (adMobInterstitial != null && !isAdmobClickedRecently()) {
                return "admob";
            }

            // If not available, ironsource interstitial if available
            if (adConfig.ironsourceId != null && IronSource.isInterstitialReady()) {
                return "ironsource";
            }

            // If not available, appodeal interstitial if available
            if (adConfig.appodealId != null && Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                return "appodeal";
            }

            // If not available, startapp interstitial if available
            if (adConfig.startappId != null && startAppInterstitial != null && startAppInterstitial.isReady()) {
                return "startapp";
            }
        }

        return null;
    }

    public void showPromoDialog() {

        // Skipped while a full-screen ad is up or the activity is closing, since a dialog cannot
        // be shown then.
        if (!interstitialShowing && !MyApplication.instance.mainActivity.isFinishing()) {
            if (dialog == null || !dialog.isShowing()) {
                String network = getAvailableInterstitialNetwork();
                // The dialog appears only when some network has an interstitial ready, so its OK
                // button, wired to this manager, has something to show.
                if (network != null) {
                    final LayoutInflater inflater = LayoutInflater.from(MyApplication.instance.mainActivity);
                    View dialogView = inflater.inflate(R.layout.dialog_ad_promo, null);
                    final Button ok = dialogView.findViewById(R.id.promo_ok);
                    ok.setOnClickListener(new ActionClickListener(this, 1));
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                    builder.setView(dialogView);
                    // Not cancelable, so back presses and outside taps do not close it; only the
                    // button can.
                    builder.setCancelable(false);
                    dialog = builder.create();
                    // The window exists only after create, so background and gravity are set
                    // between create and show.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.show();
                }
            }
        }
    }

    /**
     * Loads interstitials from every configured network.
     *
     * @param dialogBackCallback notified of the load and display events of the interstitials
     */
    public void loadInterstitial(DialogBackCallback dialogBackCallback) {
        // dialogBackCallback comes last in the slot order, so it hears events only while
        // firstSlot, secondSlot and thirdSlot are all null.
        listenerHolder.dialogBackCallback = dialogBackCallback;

        // Get admob interstitial if available
        if (!isAdmobClickedRecently() && !adConfig.interstitialIds().isEmpty()) {
            loadAdmobInterstitial(0);
        }

        // Get ironsource interstitial if available
        if (adConfig.ironsourceId != null) {
            if (!ironSourceInterstitialListenerSet) {
                IronSource.setInterstitialListener(new IronSourceInterstitialListener(this));
                IronSource.loadInterstitial();
            }
        }

        // Get appodeal interstitial if available
        if (adConfig.appodealId != null) {
            if (!interstitialCallbackSet) {
                // The flag is set before registering so later calls skip re-registration.
                interstitialCallbackSet = true;
                Appodeal.setInterstitialCallbacks(new InterstitialAdListener(AdManager.this));
            }
        }

        // Get startapp interstitial if available
        if (adConfig.startappId != null) {
            loadStartAppInterstitial();
        }
    }

    /**
     * Reads the network's adCTRs document and hands the result, with the percentage, to
     * CtrUpdateListener; the read runs asynchronously.
     */
    public void logCtr(final long percentage, String network) {
        final DocumentReference doc = MyApplication.instance.firestore.collection("adCTRs").document(network);
        doc.get()
                .addOnCompleteListener(new CtrUpdateListener(this, percentage, network));
    }

    /**
     * Records an ad event for a network only while an activity exists and forceCt is on; forceCt
     * is cleared in safe mode, so nothing is recorded there.
     */
    public void logAdEvent(String event, String network) {

        if (MyApplication.instance.mainActivity == null) return;
        if (!adConfig.forceCt) return;

        if ("CLICK".equals(event)) {
            // A click turns that network off in adConfig before the Firestore read starts.
            setNetworkEnabled(network, false);
        }
        final DocumentReference doc = MyApplication.instance.firestore.collection("adCTRs").document(network);
        doc.get()
                .addOnCompleteListener(new BillingTaskHandler(1, event, doc));
    }

    /**
     * Maps a network key to its enabled flag in adConfig; keys matching no branch change nothing.
     */
    public void setNetworkEnabled(String network, boolean status) {
        if ("admob".equals(network)) {
            adConfig.admobEnabled = status;
        } else if ("ironsource".equals(network)) {
            adConfig.ironSourceEnabled = status;
        } else if ("startapp".equals(network)) {
            adConfig.startAppEnabled = status;
        } else if ("appodeal".equals(network)) {
            adConfig.appodealEnabled = status;
        }
    }

    /**
     * Held StartApp interstitial; null or not ready lets loadStartAppInterstitial create a new
     * one.
     */
    public StartAppAd startAppInterstitial;

    /**
     * Held AdMob interstitial; null lets loadAdmobInterstitial start a request, and
     * showInterstitial shows it only when its unit id is in a tier list.
     */
    public InterstitialAd adMobInterstitial;

    /**
     * Runs only when some splash mode is enabled: registers the lifecycle callback once, asks each
     * configured network for an interstitial, and tells dialogStep how many networks were asked.
     */
    public void preloadInterstitial(DialogStep dialogStep) {

        if (adConfig.splashOnOpen || adConfig.splashOnExit || adConfig.splashOnResumeFreq > 0) {

            // firstSlot comes first in the slot order, so this step receives every load and
            // display event while it is set.
            listenerHolder.firstSlot = dialogStep;

            // Registered only once, however often this method runs.
            if (lifecycleCallback == null) {
                lifecycleCallback = new BaseFragment(AdManager.this);
                MyApplication.instance.registerActivityLifecycleCallbacks(lifecycleCallback);
            }

            // Counts networks asked, even when a network skips its request because an ad or
            // listener is already in place; for example AdMob ids plus a StartApp id give 2.
            int count = 0;

            // Get admob interstitial if available
            if (!isAdmobClickedRecently() && !adConfig.interstitialIds().isEmpty()) {
                loadAdmobInterstitial(0);
                count++;
            }

            // Get ironsource interstitial if available
            if (adConfig.ironsourceId != null) {
                if (!ironSourceInterstitialListenerSet) {
                    IronSource.setInterstitialListener(new IronSourceInterstitialListener(this));
                    IronSource.loadInterstitial();
                }
                count++;
            }

            // Get appodeal interstitial if available
            if (adConfig.appodealId != null) {
                if (!interstitialCallbackSet) {
                    interstitialCallbackSet = true;
                    Appodeal.setInterstitialCallbacks(new InterstitialAdListener(AdManager.this));
                }
                count++;
            }

            // Get startapp interstitial if available
            if (adConfig.startappId != null) {
                loadStartAppInterstitial();
                count++;
            }

            // remaining starts at the number of networks asked. With none configured, onFailed
            // fires at once, because no callback would ever arrive.
            if (dialogStep != null) {
                dialogStep.remaining = count;
                if (count == 0) {
                    dialogStep.onFailed();
                }
            }

            // Override exit actions if we have an interstitial for when leaving the app
            if (count > 0 && adConfig.splashOnExit) {
                ComponentActivity activity = MyApplication.instance.mainActivity;
                // Bound to the activity's lifecycle, so the callback goes away with the activity;
                // each qualifying call adds one more callback.
                activity.getOnBackPressedDispatcher().addCallback(activity, new BackPressAdHandler(AdManager.this));
            }
        }
    }

    /**
     * Lifecycle callback registered by preloadInterstitial, kept so it is registered at most once.
     */
    public BaseFragment lifecycleCallback;

    /**
     * Runs once an Appodeal interstitial has closed. A ready StartApp rewarded video is shown
     * next, and its display listener clears interstitialShowing when it hides; without one the
     * flag is cleared here. The first filled slot hears that the interstitial was dismissed.
     */
    public void showStartAppRewardedAd() {
        if (startAppRewardedAd != null && startAppRewardedAd.isReady()) {
            // rewardedVideoDisplayListener is the one built in preloadRewarded when this StartApp
            // ad was loaded.
            startAppRewardedAd.showAd(rewardedVideoDisplayListener);
        } else {
            interstitialShowing = false;
        }
        AdCallback slot = listenerHolder.first();
        if (slot != null) {
            slot.onDismissed();
        }
    }

}
