package com;

import QualeLin.InviteSearchFragment;
import QualeLin.PrivacyPolicyFragment;
import QualeLin.ProfileFragment;
import QualeLin.RatingFragment;
import QualeLin.SimpleButtonFragment;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ads.AdInspectorClickListener;
import app.billing.BillingCallback;
import app.billing.BillingTaskHandler;
import app.billing.CallbackDispatcher;
import app.billing.SetupDialogListener;
import app.db.DbAssetCopier;
import app.db.NotificationPermissionHelper;
import app.db.VersionedConfigReader;
import app.dispatch.SplashViewProvider;
import app.store.CoinsStore;
import app.store.StartupResult;
import app.task.AcknowledgeParams;
import app.task.Product;
import app.task.Result;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.Task;
import com.model.keep.MyAppData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The app's one activity. Startup: remote-config fetch, then BillingCallback (settings, prices,
 * billing, store-page probe), LaunchTask (ads), continueStartup (config result) and
 * checkPrivacyConsent, which shows the first screen.
 */
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    public MyAppData appData;
    /** Texts from the remote "messages" config; empty until loaded. */
    public JSONObject messages = new JSONObject();
    public CoinsStore coinsStore;
    public boolean isPremium;
    /** Safe mode ("smEnabled"). */
    public boolean safeMode;
    public boolean showDataCollectionDisclosure;
    public boolean regionUnknown;
    public String regionCode;
    /** Remote "storeProfiles": the profile is kept in Firestore. */
    public boolean storeProfiles;
    /** Invitation prices, regular and VIP. */
    public int invitationRegularPrice;
    public int invitationVipPrice;
    /** Coins of the purchase levels 1, 2 and 3. */
    public int coinsLevel1;
    public int coinsLevel2;
    public int coinsLevel3;
    public BillingClient billingClient;
    /** The subscription listing. */
    public Product subscriptionProduct;
    /** Listings of the coin products. */
    public List<Product> coinProducts = new ArrayList<>();
    /** The dialog a purchase was started from, dismissed when it completes. */
    public AlertDialog purchaseDialog;
    /** The app runs for the first time: the privacy screen was never accepted. */
    public boolean firstStart;
    public SplashViewProvider splashViewProvider;
    /** The remote-config fetch started in onCreate. */
    public Task<Boolean> configTask;
    private boolean restoreMenuVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission launcher is registered here, before the activity is started; later asks go through this one helper
        NotificationPermissionHelper.instance = new NotificationPermissionHelper();
        NotificationPermissionHelper.instance.requestNotificationPermission();
        firstStart = !getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getBoolean("PRIVACY_ACCEPTED", false);
        setContentView(R.layout.activity_main);
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        configTask = MyApplication.instance.remoteConfig.fetchAndActivate();
        configTask.continueWith(task -> {
            // Safe mode is known before BillingCallback 0 (messages) and LaunchTask (ads) read it
            safeMode = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "smEnabled", 1L) == 1L;
            return startupResult();
        }).addOnCompleteListener(new BillingCallback(this, 0));
    }

    /** The region from the SIM, the network or the locale; safe mode when none is known. */
    private StartupResult startupResult() {
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String region = telephony == null ? "" : telephony.getSimCountryIso();
        if (region == null || region.isEmpty()) region = telephony == null ? "" : telephony.getNetworkCountryIso();
        if (region == null || region.isEmpty()) region = Locale.getDefault().getCountry();
        region = region == null ? "" : region.toLowerCase(Locale.ROOT);
        return new StartupResult(region.isEmpty(), region);
    }

    /** Once ads are set up (LaunchTask): applies the remote-config result, which ends in checkPrivacyConsent. */
    public static void continueStartup(MainActivity activity) {
        new CallbackDispatcher(activity, 0).onComplete(activity.configTask);
    }

    /** continueStartup on the main thread, once the splash interstitial shows or fails. */
    public static void runOnMainThread(MainActivity activity) {
        activity.runOnUiThread(() -> continueStartup(activity));
    }

    /** Shows the privacy screen until it is accepted, then the screen the stored data calls for. */
    public void checkPrivacyConsent() {
        showDataCollectionDisclosure = !messages.optString("disclosure_data_collection").isEmpty();
        Fragment fragment;
        String tag;
        if (!getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getBoolean("PRIVACY_ACCEPTED", false)) {
            fragment = new PrivacyPolicyFragment();
            tag = "PrivacyFragment";
        } else if (!appData.isProfileCompleted()) {
            fragment = new SimpleButtonFragment();
            tag = "IntroFragment";
        } else if (appData.getSearchResult() != null) {
            fragment = new InviteSearchFragment();
            tag = "FinishFragment";
        } else if (DbAssetCopier.isDailyBonusDue(appData.getLastDailyBonusTime())) {
            fragment = new ProfileFragment();
            tag = "DailyBonusFragment";
        } else {
            fragment = new RatingFragment();
            tag = "SearchFragment";
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, tag).commit();
    }

    /** Adds coins (negative to take), shows the new balance and saves it. */
    public void addCoins(int coins) {
        appData.setCoins(appData.getCoins() + coins);
        coinsStore.repository.save(appData);
        DbAssetCopier.saveAppData(this, appData);
    }

    public Product findProduct(String productId) {
        for (Product product : coinProducts) {
            if (product.productId.equals(productId)) return product;
        }
        return null;
    }

    /** Starts buying the product; the dialog it was offered in closes when the purchase completes. */
    public void launchPurchaseFlow(Product product, AlertDialog dialog) {
        purchaseDialog = dialog;
        BillingFlowParams.ProductDetailsParams item = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build();
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(item)).build());
    }

    @Override
    public void onPurchasesUpdated(Result result, List<Purchase> purchases) {
        if (result.code != 0 || purchases == null) return;
        for (Purchase purchase : purchases) {
            handlePurchase(purchase);
        }
    }

    /** A bought purchase is acknowledged; BillingTaskHandler then credits it. */
    public void handlePurchase(Purchase purchase) {
        AcknowledgeParams params = new AcknowledgeParams();
        params.purchaseToken = purchase.getPurchaseToken();
        billingClient.acknowledgePurchase(params, new BillingTaskHandler(0, this, purchase));
    }

    public void setRestoreMenuVisible(boolean visible) {
        restoreMenuVisible = visible;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem restore = menu.findItem(R.id.menu_restore);
        restore.setVisible(restoreMenuVisible);
        if (MyApplication.instance.adManager != null) {
            restore.setOnMenuItemClickListener(new AdInspectorClickListener(MyApplication.instance.adManager));
        }
        return true;
    }

    /** The restore item asks first; yes resets the profile (SetupDialogListener 0). */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_restore) return super.onOptionsItemSelected(item);
        new AlertDialog.Builder(this)
                .setTitle(R.string.restore_dialog_title)
                .setMessage(R.string.restore_dialog_message)
                .setPositiveButton(R.string.ok, new SetupDialogListener(this, 0))
                .setNegativeButton(R.string.cancel, null)
                .show();
        return true;
    }
}
