/*
 * Robolectric tests that drive the app's startup and its billing flow. Each test sets remote
 * config, starts MainActivity through start or startUntil, which idle the main looper until a
 * condition holds. Billing tests then register listings or purchases on the activity's
 * billingClient and rerun setup with setUpBilling, checking coins, premium state, analytics
 * events, owned purchases and dialogs. Other tests cover config messages, the redirect dialog, the
 * store-page probe (aimed at a local socket through the app.storePageUrl system property) and the
 * ad click counter kept in Firestore.
 */
package app.billing;

import static com.AppTests.config;
import static com.AppTests.fragment;
import static com.AppTests.launch;
import static com.AppTests.logged;
import static com.AppTests.saved;
import static com.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.task.Payload;
import app.task.Product;

import com.MainActivity;
import com.MyApplication;
import com.R;
import com.android.billingclient.api.Purchase;
import com.google.firebase.firestore.DocumentSnapshot;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * An unacknowledged subscription purchase whose productId matches the id setUpBilling hands to
     * ProductLoader.
     */
    private static final String SUB = "{\"productId\":\"subscription_1\",\"purchaseToken\":\"s1\",\"acknowledged\":false}";

    /** Starts the app and lets startup (store-page probe included) run until the condition holds. */
    static MainActivity startUntil(BooleanSupplier done) throws InterruptedException {
        MainActivity activity = launch(null).get();
        // waitFor idles and sleeps 25 ms per round, so at most 15000 / 25 = 600 rounds, then fails
        // the test if done still does not hold.
        waitFor("startup finished", 25, done);
        return activity;
    }

    /** Startup ends on the first screen, the privacy screen. */
    static MainActivity start() throws InterruptedException {
        // Both checks are needed: the application's mainActivity must be set before its fragment
        // manager can be asked for the privacy screen's tag.
        return startUntil(() -> MyApplication.instance.mainActivity != null
                && fragment(MyApplication.instance.mainActivity, "PrivacyFragment") != null);
    }

    static Product coins(String id) {
        // A one-time product with details titled from its id, e.g. coins("coins_1") gives "coins_1
        // pack", which the setup test checks; it has no pricing sections.
        return new Product(id, "inapp", new Product.Details(id + " pack"), null);
    }

    static Product sub(String id) {
        // A subscription listing has no details, only one section holding a single pricing phase.
        ArrayList<Product.ProductItem> phases = new ArrayList<>();
        phases.add(new Product.ProductItem(4990000L, "4,99"));
        return new Product(id, "subs", null, Collections.singletonList(new Product.ProductSection(new Product.PricingPhases(phases))));
    }

    /** The store lists these products; billing setup runs again the way startup runs it. */
    static void setUpBilling(MainActivity activity, Product... listings) {
        for (Product listing : listings) activity.billingClient.addProduct(listing);
        // Setup is rerun after the listings are added so they are loaded; "subscription_1" is the
        // id later found on subscriptionProduct.
        activity.billingClient.nLVIdA8SlDUu4o(new ProductLoader(activity, "subscription_1"));
    }

    static List<Purchase> owned(MainActivity activity, String type) {
        Payload.PayloadBuilder builder = new Payload.PayloadBuilder();
        builder.text = type;
        List<Purchase> owned = new ArrayList<>();
        // The list is returned straight after the query, so callers see only what the callback
        // delivered during the call.
        activity.billingClient.queryPurchasesAsync(new Payload(builder), owned::addAll);
        return owned;
    }

    static ShadowAlertDialog latestDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown; the cast expects the latest dialog to be an
        // AlertDialog.
        return dialog == null ? null : shadowOf(dialog);
    }

    @Test
    public void billingSetupLoadsTheListingsThatAreSwitchedOn() throws Exception {
        config("iapsEnabled", 1, "subscriptionEnabled", 1);
        MainActivity activity = start();
        setUpBilling(activity, coins("coins_1"), coins("coins_3"), sub("subscription_1"));

        assertEquals("coins_1 pack", activity.findProduct("coins_1").getDetails().title);
        assertNotNull(activity.findProduct("coins_3"));
        // coins_2 was never listed, so the lookup finds nothing.
        assertNull(activity.findProduct("coins_2"));
        assertEquals("subscription_1", activity.subscriptionProduct.productId);
    }

    @Test
    public void unpaidPurchaseCreditsNothing() throws Exception {
        config("iapsEnabled", 1);
        MainActivity activity = start();
        setUpBilling(activity, coins("coins_1"));
        int before = activity.appData.getCoins();

        // No purchase was registered with the billing client, so the flow completes without
        // payment: coins, premium state and dialogs stay as before.
        activity.launchPurchaseFlow(activity.findProduct("coins_1"), null);

        assertEquals(before, activity.appData.getCoins());
        assertFalse(activity.isPremium);
        assertNull(latestDialog());
    }

    @Test
    public void paidCoinPackCreditsItsLevelConsumesAndThanks() throws Exception {
        // Level 1 is worth 500 and level 3 is worth 9000; buying coins_1 must credit 500, showing
        // the pack maps to its own level.
        config("iapsEnabled", 1, "iapCoinsLevel1", 500, "iapCoinsLevel3", 9000);
        MainActivity activity = start();
        setUpBilling(activity, coins("coins_1"));
        int before = activity.appData.getCoins();
        // The event count is taken first so logged searches only events raised by this purchase.
        int events = MyApplication.instance.analytics.events.size();
        activity.billingClient.setPurchase("inapp", new Purchase("{\"productId\":\"coins_1\",\"purchaseToken\":\"c1\",\"acknowledged\":false}"));

        activity.launchPurchaseFlow(activity.findProduct("coins_1"), null);

        assertEquals(before + 500, activity.appData.getCoins());
        // saved() reads the stored copy, proving the credit was persisted and not only held in
        // memory.
        assertEquals(before + 500, saved().getCoins());
        assertFalse(activity.isPremium);
        assertTrue(logged("IAP_PURCHASED_COINS_1", events));
        // The coin purchase is consumed, so no one-time purchase remains owned.
        assertTrue(owned(activity, "inapp").isEmpty());
        assertEquals(activity.getString(R.string.iap_done_title), latestDialog().getTitle().toString());
    }

    @Test
    public void paidSubscriptionMakesPremiumAndStaysOwned() throws Exception {
        config("subscriptionEnabled", 1);
        MainActivity activity = start();
        setUpBilling(activity, sub("subscription_1"));
        int before = activity.appData.getCoins();
        int events = MyApplication.instance.analytics.events.size();
        activity.billingClient.setPurchase("subs", new Purchase(SUB));

        activity.launchPurchaseFlow(activity.subscriptionProduct, null);

        assertTrue(activity.isPremium);
        assertEquals(before, activity.appData.getCoins());
        assertTrue(logged("IAP_PURCHASED_SUB", events));
        // Unlike coins, the subscription is not consumed and stays owned.
        assertEquals(1, owned(activity, "subs").size());
    }

    @Test
    public void ownedSubscriptionRestoresPremium() throws Exception {
        config();
        MainActivity activity = start();
        assertFalse(activity.isPremium);

        Purchase subscription = new Purchase(SUB);
        activity.billingClient.setPurchase("subs", subscription);
        // Setup with no listings still processes the owned subscription it finds.
        setUpBilling(activity);

        assertTrue(activity.isPremium);
        // Restoring also acknowledges the purchase, which sets the flag in its JSON.
        assertTrue(subscription.neQyjwNGWPv0vgvWycTqwTyT2YIh.optBoolean("acknowledged"));
    }

    @Test
    public void ownedCoinPurchaseFoundAtSetupIsCreditedOnce() throws Exception {
        config("iapCoinsLevel2", 700);
        MainActivity activity = start();
        int before = activity.appData.getCoins();
        activity.billingClient.setPurchase("inapp", new Purchase("{\"productId\":\"coins_2\",\"purchaseToken\":\"c2\",\"acknowledged\":false}"));

        setUpBilling(activity);
        // The second setup must not credit again: the first consumed the purchase, so coins rise
        // by 700 once.
        setUpBilling(activity);

        assertEquals(before + 700, activity.appData.getCoins());
        assertTrue(owned(activity, "inapp").isEmpty());
    }

    @Test
    public void configResultAppliesMessagesAndGoesOnToConsentWhenNoUpdateExists() throws Exception {
        config("smEnabled", 0, "requiredVersion", 99,
                "messages", "{\"en\":{\"safe\":{\"terms_of_use\":\"T\",\"x\":\"safe\"},\"unsafe\":{\"x\":\"U\"}}}");
        MainActivity activity = start();

        assertFalse(activity.safeMode);
        assertEquals("T", activity.messages.optString("terms_of_use"));
        assertEquals("U", activity.messages.optString("x"));
        assertNull(latestDialog());
    }

    @Test
    public void redirectDialogOpensTheNewAppAndStopsStartup() throws Exception {
        config("appRedirect", "com.example.newapp");
        // Startup stops at the redirect dialog, so the wait ends on a dialog instead of the
        // privacy screen.
        MainActivity activity = startUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowAlertDialog dialog = latestDialog();

        assertEquals(activity.getString(R.string.app_redirected_header), dialog.getTitle().toString());
        assertFalse(dialog.isCancelable());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click handler posted by the button.
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.example.newapp", shadowOf(activity).getNextStartedActivity().getDataString());
        // Startup never reaches the privacy screen after a redirect.
        assertNull(fragment(activity, "PrivacyFragment"));
    }

    @Test
    public void storePageAnsweredContinuesStartup() throws Exception {
        // The old value is kept so the finally block can restore it for later tests.
        String setting = System.getProperty("app.storePageUrl");
        AtomicReference<String> requestLine = new AtomicReference<>();
        // Port 0 lets the system pick a free port; the socket binds to loopback with a backlog of
        // one.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // The thread answers exactly one connection: it records the request line and replies
            // 200 with an empty body and closed connection.
            Thread answer = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    requestLine.set(new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine());
                    OutputStream out = socket.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                    out.flush();
                } catch (Exception ignored) {
                }
            });
            answer.start();
            config();
            // The URL ends in "id=" because the app appends its package name, as the request-line
            // assertion shows.
            System.setProperty("app.storePageUrl", "http://127.0.0.1:" + server.getLocalPort() + "/store/apps/details?id=");
            MainActivity activity = start();

            assertEquals("GET /store/apps/details?id=" + activity.getPackageName() + " HTTP/1.1", requestLine.get());
            // A created ad manager shows startup went on past the probe.
            assertNotNull(MyApplication.instance.adManager);
        } finally {
            System.setProperty("app.storePageUrl", setting);
        }
    }

    @Test
    public void storePageUnreachableStillContinuesStartup() throws Exception {
        String setting = System.getProperty("app.storePageUrl");
        int closedPort;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // The server socket closes when this try ends, so nothing listens on this port when
            // the app connects.
            closedPort = probe.getLocalPort();
        }
        try {
            System.setProperty("app.storePageUrl", "http://127.0.0.1:" + closedPort + "/details?id=");
            config();
            start();
            assertNotNull(MyApplication.instance.adManager);
        } finally {
            System.setProperty("app.storePageUrl", setting);
        }
    }

    @Test
    public void adCtrCounterCountsImpressionsAndResetsOnClick() throws Exception {
        // forceCT is switched on so the counter runs, and smEnabled is off so safe mode stays off.
        config("forceCT", 1, "smEnabled", 0);
        start();

        MyApplication.instance.adManager.logAdEvent("IMPRESSION", "startapp");
        MyApplication.instance.adManager.logAdEvent("IMPRESSION", "startapp");
        assertEquals(2L, (long) impressions("startapp"));
        MyApplication.instance.adManager.logAdEvent("CLICK", "startapp");
        // A click resets the count to zero instead of adding to it.
        assertEquals(0L, (long) impressions("startapp"));
    }

    static Long impressions(String network) {
        // getResult is read at once, so this relies on the task having completed already.
        DocumentSnapshot snapshot = MyApplication.instance.firestore.collection("adCTRs").document(network).get().getResult();
        return snapshot.getLong("impressions");
    }
}
