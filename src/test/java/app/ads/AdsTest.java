/*
 * Drives the app's ad manager through full startup under Robolectric, with remote config given as
 * key/value pairs. The tests check how the config becomes ad unit lists, which network each ad
 * comes from, and how banners, interstitials, rewarded ads, back presses and safe mode react.
 * Before each test a small socket server answers 200 to any request, and the store-page URL
 * property points at it so startup loads the tiers. The property is restored afterwards. Tests
 * start through `launch`, which turns safe mode off, or `launchWith`, which keeps the default
 * config. Both clear the global ad manager, then wait for a new one and the requested screen.
 */
package app.ads;

import static com.AppTests.config;
import static com.AppTests.fragment;
import static com.AppTests.map;
import static com.AppTests.tester;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.AppTests;
import com.MainActivity;
import com.MyApplication;
import com.R;
import com.ads.views.BannerLinearLayout;
import com.amazon.device.ads.AdLifecycleTask;
import com.amazon.device.ads.AdRequestOrActivityTask;
import com.amazon.device.ads.AdTask;
import com.amazon.device.ads.AdTaskWithArgument;
import com.amazon.device.ads.AdTouchListener;
import com.amazon.device.ads.BannerControllerTask;
import com.amazon.device.ads.BannerLoadResultTask;
import com.amazon.device.ads.BannerMoveToDefaultTask;
import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DTBAdMRAIDExpandedController;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DtbMetrics;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.model.keep.MyAppData;
import com.model.keep.SearchResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import QualeLin.DialogBackCallback;
import QualeLin.DismissCallback;
import QualeLin.InviteSearchFragment;
import QualeLin.RatingFragment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Tier 1 carries a banner, an interstitial and a rewarded id, while tier 2 has no banner. The
     * result is the single banner b1, the interstitials i1 and i2, and the rewarded r1 and r2.
     */
    static final String CFG = "{\"tier1\":[{\"banner\":\"b1\",\"interstitial\":\"i1\",\"rewarded\":\"r1\"}],"
            + "\"tier2\":[{\"interstitial\":\"i2\",\"rewarded\":\"r2\"}]}";

    /**
     * Loopback socket standing in for the store page; it is closed in `closeStorePage`, which also
     * ends its server thread.
     */
    private ServerSocket storePage;
    /**
     * The store-page property as it was before the test, null when it was unset.
     */
    private String storeSetting;

    /** The store page answers 200, so startup loads the AdMob tiers (fullInit). */
    @Before
    public void answerStorePage() throws IOException {
        // Port 0 lets the system pick a free port. The backlog is 5, bound to loopback only.
        storePage = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread server = new Thread(() -> {
            // Each connection's request headers are read up to the blank line, then an empty 200
            // response with `Connection: close` is written. When `@After` closes the socket,
            // `accept` throws and the thread returns.
            while (true) {
                try (Socket socket = storePage.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) { }
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                } catch (IOException closed) {
                    return;
                }
            }
        });
        // As a daemon, the server thread cannot keep the JVM alive after the tests.
        server.setDaemon(true);
        server.start();
        storeSetting = System.getProperty("app.storePageUrl");
        System.setProperty("app.storePageUrl", "http://127.0.0.1:" + storePage.getLocalPort() + "/details?id=");
    }

    @After
    public void closeStorePage() throws IOException {
        // Puts the property back as it was, or clears it if it was unset.
        if (storeSetting == null) System.clearProperty("app.storePageUrl");
        else System.setProperty("app.storePageUrl", storeSetting);
        storePage.close();
    }

    /** As launchWith, safe mode off unless the config says otherwise. */
    static ActivityController<MainActivity> launch(String tag, Object... keyValues) throws InterruptedException {
        // Puts `smEnabled=0` ahead of the caller's pairs, so safe mode is off unless the caller's
        // config says otherwise.
        List<Object> all = new ArrayList<>(Arrays.asList("smEnabled", 0));
        all.addAll(Arrays.asList(keyValues));
        return launchWith(tag, all.toArray());
    }

    /**
     * Privacy accepted, a completed profile (with a search result for "FinishFragment") and the
     * given remote config; startup runs until the ad manager exists and the screen shows.
     */
    static ActivityController<MainActivity> launchWith(String tag, Object... keyValues) throws InterruptedException {
        // Clearing the manager first means the wait below sees the instance made by this launch,
        // not one left from an earlier test.
        MyApplication.instance.adManager = null;
        config(keyValues);
        MyAppData data = tester(500);
        // The "FinishFragment" screen needs a search result in the app data; the tester profile
        // starts with 500 coins.
        if ("FinishFragment".equals(tag)) data.setSearchResult(new SearchResponse.SearchResults());
        ActivityController<MainActivity> controller = AppTests.launch(data);
        // Waits until the new ad manager exists and, when a tag is given, that screen's fragment
        // is present.
        waitFor(() -> MyApplication.instance.adManager != null
                && (tag == null || fragment(controller.get(), tag) != null));
        return controller;
    }

    static MainActivity start(String tag, Object... keyValues) throws InterruptedException {
        return launch(tag, keyValues).get();
    }

    /**
     * Waits with a limit of 10, then idles the main looper so work posted during startup has run
     * before the test looks.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        AppTests.waitFor(null, 10, done);
        ShadowLooper.idleMainLooper();
    }

    static AdManager ads() {
        return MyApplication.instance.adManager;
    }

    @Test
    public void remoteConfigFillsAdConfigAndStartsNetworks() throws Exception {
        // Both `bannerPreventTime` keys are set; the stored value 700 shows that the `v3_` key
        // wins over the plain one.
        start("SearchFragment", "admobCfg", CFG, "ironsourceId", "is1", "appodealId", "ap1",
                "admobLockdown", 5, "bannerPreventTime", 1, "v3_bannerPreventTime", 700);
        AdManager m = ads();
        assertEquals(Collections.singletonList("b1"), m.adConfig.tier1Banners);
        assertEquals(Arrays.asList("i1", "i2"), m.adConfig.interstitialIds());
        assertEquals(Arrays.asList("r1", "r2"), m.adConfig.rewardedIds());
        assertTrue(m.adConfig.tiersLoaded);
        assertEquals(5, m.adConfig.admobLockdown);
        assertEquals(700, m.adConfig.bannerPreventTime);
        assertEquals("is1", m.adConfig.ironsourceId);
        assertTrue(IronSource.isRewardedVideoAvailable());
        assertTrue(Appodeal.isLoaded(Appodeal.INTERSTITIAL));
        assertTrue(Appodeal.isLoaded(Appodeal.REWARDED_VIDEO));
    }

    @Test
    public void safeModeIsSetBeforeTheAdsAndResetDropsEveryNetwork() throws Exception {
        // The messages JSON has a safe set and an unsafe set for "en", so the value of "x" shows
        // which set the activity merged.
        String messages = "{\"en\":{\"safe\":{\"x\":\"S\"},\"unsafe\":{\"x\":\"U\"}}}";
        // Default config: safe mode from the start, so no network starts and only safe messages show
        MainActivity activity = launchWith("SearchFragment", "admobCfg", CFG, "ironsourceId", "is1", "forceCT", 1, "messages", messages).get();
        assertTrue(activity.safeMode);
        assertEquals("S", activity.messages.optString("x"));
        assertTrue(ads().adConfig.interstitialIds().isEmpty());
        assertNull(ads().adConfig.ironsourceId);
        assertFalse(ads().adConfig.forceCt);

        // smEnabled=0 with a region: the networks start and the unsafe messages are merged in
        activity = start("SearchFragment", "admobCfg", CFG, "ironsourceId", "is1", "messages", messages);
        assertFalse(activity.safeMode);
        assertEquals("U", activity.messages.optString("x"));
        assertEquals(2, ads().adConfig.interstitialIds().size());
        assertEquals("is1", ads().adConfig.ironsourceId);

        // No region, smEnabled=0: safe mode is forced for the ads and stays for the screens
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
        try {
            activity = start("SearchFragment", "admobCfg", CFG, "ironsourceId", "is1", "messages", messages);
        } finally {
            Locale.setDefault(locale);
        }
        assertTrue(activity.regionUnknown);
        assertTrue(activity.safeMode);
        assertEquals("S", activity.messages.optString("x"));
        assertTrue(ads().adConfig.interstitialIds().isEmpty());
        assertNull(ads().adConfig.ironsourceId);

        // With `showAdsOnSafeMode=1`, `loadRemoteConfig` fills the interstitials and network id
        // even though safe mode is on.
        config("admobCfg", CFG, "ironsourceId", "is1", "showAdsOnSafeMode", 1);
        AdManager allowed = new AdManager();
        allowed.loadRemoteConfig("us", false, true);
        assertEquals(2, allowed.adConfig.interstitialIds().size());
        assertEquals("is1", allowed.adConfig.ironsourceId);

        // Safe mode is turned off before the reset, so the empty lists after `loadRemoteConfig`
        // with a true second argument come from that argument alone.
        activity.safeMode = false;
        AdManager reset = new AdManager();
        reset.loadRemoteConfig("us", true, true);
        assertTrue(reset.adConfig.tier1Banners.isEmpty());
        assertNull(reset.adConfig.ironsourceId);
    }

    @Test
    public void bannerWaterfallFallsThroughAndBlocksClicksAfterABannerAppears() throws Exception {
        // The tier-1 banner id is empty, so the banner waterfall falls through and only an
        // `IronSourceBannerLayout` is added. `bannerPreventTime` 60000 makes the limiter intercept
        // touches until about a minute from now. The check against now + 50000 leaves margin for
        // startup time, and an intercepted `ACTION_DOWN` means the click is blocked.
        MainActivity activity = start("SearchFragment", "admobCfg", "{\"tier1\":[{\"banner\":\"\"}]}",
                "ironsourceId", "is1", "bannerPreventTime", 60000);
        ViewGroup container = activity.findViewById(R.id.banner_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof IronSourceBannerLayout);
        BannerLinearLayout limiter = activity.findViewById(R.id.banner_limiter);
        assertFalse(limiter.disableAllClicks);
        assertTrue(limiter.disableUntilMillis > System.currentTimeMillis() + 50000);
        assertTrue(limiter.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
    }

    @Test
    public void screenPreloadsInterstitialsAndHearsTheirDismissal() throws Exception {
        // The search screen is registered as host of the dialog back callback, and the
        // interstitial is preloaded with the first configured id i1.
        MainActivity activity = start("SearchFragment", "admobCfg", CFG, "appodealId", "ap1");
        RatingFragment screen = (RatingFragment) fragment(activity, "SearchFragment");
        assertSame(screen, ((DialogBackCallback) ads().listenerHolder.dialogBackCallback).host);
        assertEquals("i1", ads().adMobInterstitial.getAdUnitId());
        assertTrue(Appodeal.isLoaded(Appodeal.INTERSTITIAL));

        // Showing an interstitial and letting its dismissal run on the looper clears the screen's
        // `adClicked` flag.
        screen.adClicked = true;
        assertTrue(ads().showInterstitial());
        ShadowLooper.idleMainLooper();
        assertFalse(screen.adClicked);
    }

    @Test
    public void splashInterstitialWaitsForThePromoDialog() throws Exception {
        // With `adSplashOnOpen`, the search screen stays hidden until the promo dialog's OK is
        // clicked. The dialog then closes and the first listener slot is cleared.
        MainActivity activity = start(null, "admobCfg", CFG, "adSplashOnOpen", 1);
        waitFor(() -> ads().dialog != null && ads().dialog.isShowing());
        assertNull(fragment(activity, "SearchFragment"));

        ads().dialog.findViewById(R.id.promo_ok).performClick();
        waitFor(() -> fragment(activity, "SearchFragment") != null);
        assertFalse(ads().dialog.isShowing());
        assertNull(ads().listenerHolder.firstSlot);
    }

    /** Every 2nd return shows the Appodeal interstitial; the ready StartApp video follows, and its reward needs no coin dialog. */
    @Test
    public void resumeInterstitialShowsOnEveryNthReturn() throws Exception {
        // With a resume frequency of 2, the interstitial shows on one return and the coins stay at
        // the starting 500. On the next return the ready rewarded video shows, and its reward
        // raises the coins to 600 while the finish screen stays.
        ActivityController<MainActivity> controller = launch("FinishFragment", "appodealId", "ap1", "startappId", "sa1", "adSplashOnResumeFreq", 2);
        waitFor(() -> ads().startAppRewardedAd.isReady());
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(Appodeal.isLoaded(Appodeal.INTERSTITIAL));
        assertEquals(500, controller.get().appData.getCoins());
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(600, controller.get().appData.getCoins());
        assertNotNull(fragment(controller.get(), "FinishFragment"));
        assertFalse(ads().interstitialShowing);
    }

    @Test
    public void showInterstitialTakesTheFirstReadyNetworkInOrder() throws Exception {
        // Only a tier-2 interstitial and the IronSource id are configured. The first show uses the
        // ready IronSource interstitial and leaves the AdMob instance untouched. The second show
        // uses AdMob, and after the looper idles a new AdMob interstitial replaces the shown one.
        start("SearchFragment", "admobCfg", "{\"tier2\":[{\"interstitial\":\"i2\"}]}", "ironsourceId", "is1");
        InterstitialAd admob = ads().adMobInterstitial;
        assertTrue(IronSource.isInterstitialReady());
        assertTrue(ads().showInterstitial());
        assertFalse(IronSource.isInterstitialReady());
        assertSame(admob, ads().adMobInterstitial);
        assertTrue(ads().showInterstitial());
        ShadowLooper.idleMainLooper();
        assertNotSame(admob, ads().adMobInterstitial);
    }

    @Test
    public void availableNetworkNamesTheFirstReadyOne() throws Exception {
        // The first ready network is reported as "appodeal". After it is shown, the next ready
        // network is "startapp".
        start("SearchFragment", "appodealId", "ap1", "startappId", "sa1");
        assertEquals("appodeal", ads().getAvailableInterstitialNetwork());
        assertTrue(ads().showInterstitial());
        assertEquals("startapp", ads().getAvailableInterstitialNetwork());
    }

    @Test
    public void backPressShowsTheExitInterstitialThenTheExitDialog() throws Exception {
        // A back press shows the exit interstitial, and once it closes the exit dialog appears
        // with the second slot cleared. Only the dialog's positive button finishes the activity.
        MainActivity activity = start("SearchFragment", "admobCfg", CFG, "adSplashOnExit", 1);
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exit_dialog_title), shadowOf(dialog).getTitle().toString());
        assertNull(ads().listenerHolder.secondSlot);
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPressPopsTheBackStackFirstAndFinishesWhenNoAdIsReady() throws Exception {
        // The interstitial id is empty, so no exit ad is ready. The first back press only pops the
        // extra fragment back to the search screen. The second finishes at once, without idling
        // the looper.
        MainActivity activity = start("SearchFragment", "admobCfg", "{\"tier1\":[{\"interstitial\":\"\"}]}", "adSplashOnExit", 1);
        FragmentManager fragments = activity.getSupportFragmentManager();
        fragments.beginTransaction().replace(R.id.fragment_container, new Fragment(), "Extra").addToBackStack(null).commit();
        ShadowLooper.idleMainLooper();
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNotNull(fragments.findFragmentByTag("SearchFragment"));
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardedAdGivesTheScreenItsReward() throws Exception {
        // The finish screen is the dismiss callback's fragment. Claiming the reward with
        // `showRewardedAd(1)` moves to the search screen, clears the stored search result, and
        // loads a fresh rewarded ad in place of the shown one.
        MainActivity activity = start("FinishFragment", "admobCfg", CFG);
        InviteSearchFragment screen = (InviteSearchFragment) fragment(activity, "FinishFragment");
        assertSame(screen, ((DismissCallback) ads().listenerHolder.dismissCallback).fragment);
        waitFor(() -> ads().adMobRewarded != null);
        Object shown = ads().adMobRewarded;

        screen.showRewardedAd(1);
        waitFor(() -> fragment(activity, "SearchFragment") != null);
        assertNull(activity.appData.getSearchResult());
        assertNotNull(ads().adMobRewarded);
        assertNotSame(shown, ads().adMobRewarded);
    }

    @Test
    public void ctrForcingEnablesNetworksFromStoredImpressionsAndAClickTurnsItOff() throws Exception {
        // With `forceCT` on and `adCtr` 10, the 12 stored impressions enable the network that has
        // them, while the one with no stored impressions stays disabled. A logged click disables
        // it again and resets its stored impressions to 0.
        MyApplication.instance.firestore.collection("adCTRs").document("admob").set(map("impressions", 12L));
        start("SearchFragment", "forceCT", 1, "adCtr", 10);
        assertTrue(ads().adConfig.admobEnabled);
        assertFalse(ads().adConfig.ironSourceEnabled);

        ads().logAdEvent("CLICK", "admob");
        assertFalse(ads().adConfig.admobEnabled);
        assertEquals(0L, (long) MyApplication.instance.firestore.collection("adCTRs").document("admob").get().getResult().getLong("impressions"));
    }

    @Test
    public void admobBannerClickLocksAdmobOut() throws Exception {
        // The AdMob banner is the first banner child. Clicking it hides it, adds the IronSource
        // banner as the next child and logs the click event. It also starts the lockdown, so
        // IronSource becomes the interstitial network on offer.
        MainActivity activity = start("SearchFragment", "admobCfg", CFG, "ironsourceId", "is1", "admobLockdown", 5);
        ViewGroup container = activity.findViewById(R.id.banner_container);
        AdView banner = (AdView) container.getChildAt(0);
        banner.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(container.getChildAt(1) instanceof IronSourceBannerLayout);
        List<com.google.firebase.analytics.FirebaseAnalytics.Event> events = MyApplication.instance.analytics.events;
        assertEquals("ADMOB_BANNER_CLICKED", events.get(events.size() - 1).name);
        assertTrue(ads().isAdmobClickedRecently());
        assertEquals("ironsource", ads().getAvailableInterstitialNetwork());
    }

    @Test
    public void lockdownLastsAdmobLockdownMinutes() throws Exception {
        // With a lockdown of 5 minutes, a click stored 4 minutes ago still locks and one from 6
        // minutes ago does not. A lockdown of 0 never locks, even for a click stored now.
        MainActivity activity = start("SearchFragment");
        SharedPreferences prefs = activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        ads().adConfig.admobLockdown = 5;
        prefs.edit().putLong("ADMOB_CLICKED", now - 4 * 60000L).commit();
        assertTrue(ads().isAdmobClickedRecently());
        prefs.edit().putLong("ADMOB_CLICKED", now - 6 * 60000L).commit();
        assertFalse(ads().isAdmobClickedRecently());
        ads().adConfig.admobLockdown = 0;
        prefs.edit().putLong("ADMOB_CLICKED", now).commit();
        assertFalse(ads().isAdmobClickedRecently());
    }

    @Test
    public void everyFifthMenuClickOpensTheAdInspector() throws Exception {
        // Each click on the restore item raises `rewardedCount`; the fifth click opens the ad
        // inspector and resets the count to 0.
        MainActivity activity = start("SearchFragment");
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menu_restore);
        for (int i = 1; i <= 4; i++) ((RoboMenuItem) item).click();
        assertEquals(4, ads().rewardedCount);
        ((RoboMenuItem) item).click();
        assertEquals(0, ads().rewardedCount);
    }

    @Test
    public void amazonDispatchersCallTheControllerMethodOfTheirType() {
        // Each task's integer picks the controller method it calls. For the banner task, 0 loads
        // and 7 fails; the request task with 2 refreshes, and 4 and 0 both load in the background.
        // The touch listener records the touch and returns false, so the event is not consumed.
        DTBAdMRAIDBannerController banner = new DTBAdMRAIDBannerController();
        new BannerLoadResultTask(banner, 0).run();
        new BannerLoadResultTask(banner, 7).run();
        new BannerControllerTask(banner, 2).run();
        new BannerMoveToDefaultTask(banner, 3, true, 1).run();
        assertEquals(Arrays.asList("notifyAdLoaded", "notifyAdFailed", "notifyLoadError",
                "moveExpandedToDefaultImpl:3,true"), banner.calls);

        DTBAdRequest request = new DTBAdRequest();
        new AdTask(request, 2).run();
        new AdLifecycleTask(request, 4).run();
        new AdRequestOrActivityTask(request, 0).run();
        new AdTaskWithArgument(2, request, new DtbMetrics()).run();
        assertEquals(Arrays.asList("refreshAd", "loadAdInBackground", "loadAdInBackground",
                "executeCallback"), request.calls);

        DTBAdMRAIDExpandedController expanded = new DTBAdMRAIDExpandedController();
        assertFalse(new AdTouchListener(expanded, 1).onTouch(null, null));
        assertEquals(Collections.singletonList("onExpandedViewTouch:touch"), expanded.calls);
    }
}
