package app.billing;

import MG8I1VKYp0r1Z9bVnx3MczanmORm.ACCHaW0oX3mmX3fxcUmWjIAzwf;

import Vfc2MdhcVi30bbuTWDzyz6eRMM.SGnfxWFhln;

import WGhzKVmjVYjIvHDjKAy.IfJAVIP2IFygK0M2xqw;
import WGhzKVmjVYjIvHDjKAy.Q4h07vIxVNk;
import WGhzKVmjVYjIvHDjKAy.pOSo6vzFtS0uE92zk;
import WGhzKVmjVYjIvHDjKAy.xLEmHL6cpJL;

import android.animation.Animator;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.ads.AdManager;
import app.ads.AdCallback;
import QualeLin.RatingFragment;
import QualeLin.ProfileFragment;
import app.store.CoinsStore;
import app.store.StartupResult;
import app.util.JsonUtils;
import app.db.VersionedConfigReader;

import com.MainActivity;
import com.MyApplication;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.model.keep.MyAppData;

import java.io.File;
import java.io.StringReader;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import p52r4O2X5XLbERxcT5n.BrDC8iHU5IsOnxV3WfG;

import vOCSg02xl3CQPaQIY8B.mfbdQYIA5mwfeRsWV5Ir9T7;

import waxEBuqvyTXwK3w5PFvytvs.ewRKDGgDpDG3owCUkBIl8AQ6;

/**
 * Shared callback: {@code kind} selects which behaviour runs against the captured {@code target}.
 */
public final class BillingCallback
        implements OnCompleteListener, OnUserEarnedRewardListener, YoYo.AnimatorCallback,
        DNzwKERb6ZRM.HAMdSK6bSU0f8dJc.AOSdH0cI7D07C, hdErfnKY0ln.f7vIho8hugVxzQURdnW.AOSdH0cI7D07C,
        udDh1RwuS1bsexZ7l6Ln3dUus.nZwrxNvZRb1X8N4IsH1pKoTHY5.AOSdH0cI7D07C,
        mfbdQYIA5mwfeRsWV5Ir9T7.BB5MhaU4zwil4ndlCZK2gWbR, FWMu7HP9UZNjB4NXOFg6doN.HAMdSK6bSU0f8dJc,
        TKG1KGgR38jolaeXBlfU4KUIy.AOSdH0cI7D07C.AOSdH0cI7D07C_2, Continuation,
        UiA1xgFEhwfLoFDQxa3k3IsyE.ChS6nS4MKn910BRTwX1, SuccessContinuation, OnSuccessListener {

    public final int kind;
    public final Object target;

    /**
     * Each kind pairs with one target type. The casts in the callbacks below throw
     * ClassCastException if an instance is built with a kind and a target that do not match.
     */
    public BillingCallback(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.kind;
        Object object = this.target;
        switch (i) {
            case 0: {
                final MainActivity aThis = (MainActivity) object;
                aThis.regionUnknown = ((StartupResult) task.getResult()).restoreVisible;
                // With no region known, safeMode is forced true. Nothing here sets it
                // back to false.
                if (aThis.regionUnknown) {
                    aThis.safeMode = true;
                }
                aThis.regionCode = ((StartupResult) task.getResult()).regionCode;
                // storeProfiles is true only when the stored value is exactly 1. A missing value
                // defaults to 1.
                aThis.storeProfiles = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "storeProfiles", (Long) 1L).longValue() == 1;
                // Config values are read as long and truncated by intValue. Values outside int
                // range wrap.
                aThis.invitationRegularPrice = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "invitationRegularPrice", 100L).intValue();
                aThis.invitationVipPrice = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "invitationVipPrice", 300L).intValue();
                try {
                    aThis.messages = new JSONObject(VersionedConfigReader.getString(MyApplication.instance.remoteConfig, "messages", null));
                    // The device language overrides the "en" base when present. The result is then
                    // narrowed to "safe" alone when safeMode, or to "safe" merged with
                    // "unsafe" otherwise. This order matters because both sections are looked up
                    // inside the language-resolved object.
                    if (aThis.messages.has(Locale.getDefault().getLanguage())) {
                        aThis.messages = JsonUtils.merge(aThis.messages.getJSONObject("en"), aThis.messages.getJSONObject(Locale.getDefault().getLanguage()));
                    } else {
                        aThis.messages = aThis.messages.getJSONObject("en");
                    }
                    if (aThis.safeMode) {
                        aThis.messages = aThis.messages.getJSONObject("safe");
                    } else {
                        aThis.messages = JsonUtils.merge(aThis.messages.getJSONObject("safe"), aThis.messages.getJSONObject("unsafe"));
                    }
                } catch (Exception unused) {
                }
                SharedPreferences sharedPreferences = aThis.getSharedPreferences("SETTINGS", 0);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                String string = sharedPreferences.getString(MyAppData.class.getName(), "");
                MyAppData app = new MyAppData();
                try {
                    Object parsed = null;
                    if (string != null) {
                        StringReader stringReader = new StringReader(string);
                        parsed = gson.fromJson(stringReader, MyAppData.class);
                    }
                    app = (MyAppData) com.google.gson.internal.Primitives.wrap(MyAppData.class).cast(parsed);
                    // appData is never null after this block. A null parse or any exception falls
                    // back to a fresh MyAppData.
                    if (app == null) {
                        app = new MyAppData();
                    }
                } catch (Exception unused2) {
                }
                aThis.appData = app;
                ViewModelStore viewModelStore = aThis.getViewModelStore();
                ViewModelProvider.Factory factory = aThis.getDefaultViewModelProviderFactory();
                app.extras.Extras defaultViewModelCreationExtras = aThis.getDefaultViewModelCreationExtras();
                // CoinsStore is scoped to the activity's ViewModelStore, so the same instance is
                // returned across configuration changes.
                aThis.coinsStore = new ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras).get(CoinsStore.class);
                aThis.coinsLevel1 = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "iapCoinsLevel1", 10000L).intValue();
                aThis.coinsLevel2 = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "iapCoinsLevel2", 50000L).intValue();
                aThis.coinsLevel3 = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "iapCoinsLevel3", 100000L).intValue();
                try {
                    // A failure to start the product query is ignored, and startup continues.
                    aThis.billingClient.nLVIdA8SlDUu4o(new ProductLoader(aThis, VersionedConfigReader.getString(MyApplication.instance.remoteConfig, "subscriptionId", "subscription_1")));
                } catch (Exception unused3) {
                }
                String storeUrl = System.getProperty("app.storePageUrl", "https://play.google.com/store/apps/details?id=") + aThis.getPackageName();
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                // Three 3-second timeouts are set on the builder, so a slow store page cannot hold
                // the request open for long.
                clientBuilder.connectTimeout(3L, unit);
                clientBuilder.readTimeout(3L, unit);
                clientBuilder.writeTimeout(3L, unit);
                OkHttpClient client = clientBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(storeUrl);
                // The request is asynchronous. StorePageCallback receives the result after this
                // method has returned.
                FirebasePerfOkHttpClient.enqueue(client.newCall(requestBuilder.build()),
                        new HttpResultCallback(aThis));
                return;
            }
            default:
                BrDC8iHU5IsOnxV3WfG.AOSdH0cI7D07C pending = (BrDC8iHU5IsOnxV3WfG.AOSdH0cI7D07C) object;
                // trySetResult does nothing if the source is already complete, so repeated
                // completions do not throw.
                pending.ReG3t07bAm.trySetResult(null);
                return;
        }
    }

    @Override
    public final void ReG3t07bAm(FWMu7HP9UZNjB4NXOFg6doN.AOSdH0cI7D07C handler) {
        rdA2CYhXzAvlKkzn7Q0wTh.AOSdH0cI7D07C deferred = (rdA2CYhXzAvlKkzn7Q0wTh.AOSdH0cI7D07C) this.target;
        // The state check and the forwarding happen under the same lock, so the state cannot
        // change between them. Handlers seen while in that state are also kept in the list.
        synchronized (deferred) {
            if (deferred.ReG3t07bAm instanceof FWMu7HP9UZNjB4NXOFg6doN.FjR3ZL4CIIVuhdVURG151) {
                deferred.neQyjwNGWPv0vgvWycTqwTyT2YIh.add(handler);
            }
            deferred.ReG3t07bAm.ReG3t07bAm(handler);
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AdManager aThis = (AdManager) this.target;
        AdCallback listener = aThis.listenerHolder.dismissCallback;
        // Rewards earned while no listener is attached are dropped.
        if (listener != null) {
            listener.onRewardEarned();
        }
    }

    @Override
    public final void call(Animator animator) {
        switch (this.kind) {
            case 2:
                ProfileFragment popup = (ProfileFragment) this.target;
                // A bounce is only started when the popup is not already swinging, so animations
                // do not stack.
                if (!popup.isSwinging) {
                    popup.startBounceAnimation();
                }
                return;
            default:
                RatingFragment fragment = (RatingFragment) this.target;
                // The view is checked because the animation may end after the fragment's view is
                // gone. The status text fades out after 1 second over 300 ms.
                if (fragment.getView() != null) {
                    YoYo.with(Techniques.FadeOut).delay(1000L).duration(300L).playOn(fragment.statusText);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object get() {
        GofQg8AjCik3rW.NgNYHFn7tPcqisTAKPv backfiller = (GofQg8AjCik3rW.NgNYHFn7tPcqisTAKPv) this.target;
        GofQg8AjCik3rW.Z6YYWuzDWeLH7rzofSHYnoiTfGqa indexManager = backfiller.neQyjwNGWPv0vgvWycTqwTyT2YIh.get();
        HashSet<String> processed = new HashSet<>();
        int remaining = backfiller.TuhiO8tUJYvjU7TVa;
        // Backfills across collection groups until the document budget is spent. The loop stops
        // early when the manager returns no group or repeats one already handled in this call, so
        // one call never processes a group twice.
        while (remaining > 0) {
            String collectionGroup = indexManager.ye1Z78nW5ajqCUqWFx8fBQK7PhA();
            if (collectionGroup == null || processed.contains(collectionGroup)) {
                break;
            }
            SGnfxWFhln.YKNc0HFoWFu0TkrdUIxXAv3rS(1, "IndexBackfiller", "Processing collection: %s", collectionGroup);
            GofQg8AjCik3rW.Z6YYWuzDWeLH7rzofSHYnoiTfGqa groupIndexManager = backfiller.neQyjwNGWPv0vgvWycTqwTyT2YIh.get();
            GofQg8AjCik3rW.RhISGG1m9HV localDocuments = backfiller.AgPTrYVL5H.get();
            waxEBuqvyTXwK3w5PFvytvs.HAMdSK6bSU0f8dJc existingOffset = groupIndexManager.AgPTrYVL5H(collectionGroup);
            Map<waxEBuqvyTXwK3w5PFvytvs.oxi3kmFbrw2u, waxEBuqvyTXwK3w5PFvytvs.nZwrxNvZRb1X8N4IsH1pKoTHY5> documents = localDocuments.ye1Z78nW5ajqCUqWFx8fBQK7PhA.K86mLfzoA3DnPEkn(collectionGroup,
                    existingOffset, remaining);
            Map overlays;
            // Overlays only fill whatever budget the stored documents left. For example, with a
            // budget of 50 and 30 documents read, up to 20 overlays are fetched; with 50 read,
            // none are.
            if (remaining - documents.size() > 0) {
                overlays = localDocuments.neQyjwNGWPv0vgvWycTqwTyT2YIh.ReG3t07bAm(existingOffset.CQm44ZW1Eamq1R, remaining - documents.size(), collectionGroup);
            } else {
                overlays = Collections.emptyMap();
            }
            // A value of -1 means no overlay was seen. Below, the batch id is taken as the larger
            // of this and the stored offset, so the offset's batch id never moves backwards.
            int largestBatchId = -1;
            for (BtYN2XBxmMk0Ms2PaEgrSGuiSu.UrZL52nw8UpN39 overlay : (Collection<BtYN2XBxmMk0Ms2PaEgrSGuiSu.UrZL52nw8UpN39>) overlays.values()) {
                // Overlays whose key is already in the map keep the loaded document. Only the
                // missing keys are added, so the map never grows past the budget.
                if (!documents.containsKey(overlay.ye1Z78nW5ajqCUqWFx8fBQK7PhA())) {
                    waxEBuqvyTXwK3w5PFvytvs.oxi3kmFbrw2u key = overlay.ye1Z78nW5ajqCUqWFx8fBQK7PhA();
                    waxEBuqvyTXwK3w5PFvytvs.oxi3kmFbrw2u lookupKey = overlay.ye1Z78nW5ajqCUqWFx8fBQK7PhA();
                    documents.put(key,
                            overlay.neQyjwNGWPv0vgvWycTqwTyT2YIh() instanceof BtYN2XBxmMk0Ms2PaEgrSGuiSu.ybYmzwEDIGI4MjbEZRwh5wA4nLJN
                            ? localDocuments.ye1Z78nW5ajqCUqWFx8fBQK7PhA.TuhiO8tUJYvjU7TVa(lookupKey)
                            : waxEBuqvyTXwK3w5PFvytvs.nZwrxNvZRb1X8N4IsH1pKoTHY5.FnbKM6vsMpwU702OQY(lookupKey));
                }
                largestBatchId = Math.max(largestBatchId, overlay.ReG3t07bAm());
            }
            localDocuments.aK3APsa8lX7uNbMKyHUlBBc9m(overlays, documents.keySet());
            GofQg8AjCik3rW.BB5MhaU4zwil4ndlCZK2gWbR result = GofQg8AjCik3rW.BB5MhaU4zwil4ndlCZK2gWbR.ye1Z78nW5ajqCUqWFx8fBQK7PhA(largestBatchId,
                    localDocuments.ye1Z78nW5ajqCUqWFx8fBQK7PhA(documents, overlays, Collections.emptySet()));
            groupIndexManager.neQyjwNGWPv0vgvWycTqwTyT2YIh(result.ReG3t07bAm);
            Iterator<Map.Entry<waxEBuqvyTXwK3w5PFvytvs.oxi3kmFbrw2u, waxEBuqvyTXwK3w5PFvytvs.RhISGG1m9HV>> iterator = result.ReG3t07bAm.iterator();
            // Advance to the newest offset among the processed documents
            waxEBuqvyTXwK3w5PFvytvs.HAMdSK6bSU0f8dJc latestOffset = existingOffset;
            while (iterator.hasNext()) {
                waxEBuqvyTXwK3w5PFvytvs.HAMdSK6bSU0f8dJc candidate = waxEBuqvyTXwK3w5PFvytvs.ChS6nS4MKn910BRTwX1.AOSdH0cI7D07C.neQyjwNGWPv0vgvWycTqwTyT2YIh(iterator.next()
                        .getValue());
                // A strict comparison means that on equal offsets the earlier one is kept.
                if (candidate.compareTo(latestOffset) > 0) {
                    latestOffset = candidate;
                }
            }
            ewRKDGgDpDG3owCUkBIl8AQ6 readTime = latestOffset.fsaobhDtfUF4SLUBUyPZ;
            waxEBuqvyTXwK3w5PFvytvs.oxi3kmFbrw2u documentKey = latestOffset.FnbKM6vsMpwU702OQY;
            // The new offset takes the read time and key of the newest processed document, but the
            // batch id comes from whichever is larger, the result or the old offset.
            int batchId = Math.max(result.ye1Z78nW5ajqCUqWFx8fBQK7PhA, existingOffset.CQm44ZW1Eamq1R);
            waxEBuqvyTXwK3w5PFvytvs.HAMdSK6bSU0f8dJc newOffset = new waxEBuqvyTXwK3w5PFvytvs.HAMdSK6bSU0f8dJc(readTime,
                    documentKey, batchId);
            SGnfxWFhln.YKNc0HFoWFu0TkrdUIxXAv3rS(1, "IndexBackfiller", "Updating offset: %s", newOffset);
            groupIndexManager.TuhiO8tUJYvjU7TVa(collectionGroup, newOffset);
            // This subtracts the documents actually indexed, not the budget requested. The return
            // value below is the total indexed: a budget of 50 with 30 and then 20 documents
            // returns 50.
            remaining -= result.ReG3t07bAm.size();
            processed.add(collectionGroup);
        }
        return backfiller.TuhiO8tUJYvjU7TVa - remaining;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 6:
                Q4h07vIxVNk info = (Q4h07vIxVNk) obj2;
                pOSo6vzFtS0uE92zk.FjR3ZL4CIIVuhdVURG151 listener = (pOSo6vzFtS0uE92zk.FjR3ZL4CIIVuhdVURG151) obj;
                listener.FmJbqUjuYKoonzueqQgw(info);
                return;
            case 7:
                ((pOSo6vzFtS0uE92zk.FjR3ZL4CIIVuhdVURG151) obj).xVmhHzJLrZ(((IfJAVIP2IFygK0M2xqw) obj2).yGPi70gMx1s);
                return;
            case 8:
                ((pOSo6vzFtS0uE92zk.FjR3ZL4CIIVuhdVURG151) obj).FdtPJvUSblLqk((WGhzKVmjVYjIvHDjKAy.OLhoZT2b7RPYgMW7bHE7PUJd9x) obj2);
                return;
            default:
                ((jPUfJLGAWV6Tuzx4nsNax8.HAMdSK6bSU0f8dJc) obj).w5nlSb0Wy2ivrOob();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        RemoteConfigManager.ye1Z78nW5ajqCUqWFx8fBQK7PhA((RemoteConfigManager) this.target, (Boolean) obj);
    }

    @Override
    public final Task then(Object obj) {
        Task forResult;
        dDKDUQtHaFG6uiak7hvOTTYI.AOSdH0cI7D07C tokenResult = (dDKDUQtHaFG6uiak7hvOTTYI.AOSdH0cI7D07C) obj;
        // A token error resolves to a null result rather than failing the task, so dependent work
        // continues without a token.
        if (tokenResult.ye1Z78nW5ajqCUqWFx8fBQK7PhA() != null) {
            Log.w("FirebaseContextProvider", "Error getting App Check token. Error: " + tokenResult.ye1Z78nW5ajqCUqWFx8fBQK7PhA());
            forResult = Tasks.forResult(null);
        } else {
            forResult = Tasks.forResult(tokenResult.ReG3t07bAm());
        }
        return forResult;
    }

    @Override
    public final int K86mLfzoA3DnPEkn(Object obj) {
        xLEmHL6cpJL format = (xLEmHL6cpJL) this.target;
        try {
            return ((vOCSg02xl3CQPaQIY8B.ChS6nS4MKn910BRTwX1) obj).neQyjwNGWPv0vgvWycTqwTyT2YIh(format) ? 1 : 0;
        } catch (mfbdQYIA5mwfeRsWV5Ir9T7.HAMdSK6bSU0f8dJc unused) {
            // This is a three-way result: 1 on a match, 0 on no match, and -1 when the check
            // throws that exception.
            return -1;
        }
    }

    @Override
    public final void ye1Z78nW5ajqCUqWFx8fBQK7PhA(TKG1KGgR38jolaeXBlfU4KUIy.HAMdSK6bSU0f8dJc provider) {
        String uid = null;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 12:
                ye3eMM6HMps.FjR3ZL4CIIVuhdVURG151 component = (ye3eMM6HMps.FjR3ZL4CIIVuhdVURG151) obj;
                // Level 3 is Log.DEBUG. The message is only built when debug logging is on for the
                // tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                component.ReG3t07bAm.set((ye3eMM6HMps.AOSdH0cI7D07C) provider.get());
                return;
            default:
                eYE6qO52AaOMJ3nXUi5h994.HAMdSK6bSU0f8dJc credentials = (eYE6qO52AaOMJ3nXUi5h994.HAMdSK6bSU0f8dJc) obj;
                // Java monitors are reentrant, so the nested synchronized blocks on the same
                // object do not deadlock.
                synchronized (credentials) {
                    credentials.ReG3t07bAm = (xRJR9VW9nezkqQsc5lpnw9KW.AOSdH0cI7D07C) provider.get();
                    synchronized (credentials) {
                        // The counter is bumped on every provider change, before listeners are
                        // told.
                        credentials.AgPTrYVL5H++;
                        UiA1xgFEhwfLoFDQxa3k3IsyE.ybYmzwEDIGI4MjbEZRwh5wA4nLJN<eYE6qO52AaOMJ3nXUi5h994.FjR3ZL4CIIVuhdVURG151> listener = credentials.neQyjwNGWPv0vgvWycTqwTyT2YIh;
                        if (listener != null) {
                            eYE6qO52AaOMJ3nXUi5h994.FjR3ZL4CIIVuhdVURG151 user;
                            synchronized (credentials) {
                                xRJR9VW9nezkqQsc5lpnw9KW.AOSdH0cI7D07C auth = credentials.ReG3t07bAm;
                                if (auth != null) {
                                    uid = auth.ye1Z78nW5ajqCUqWFx8fBQK7PhA();
                                }
                                // When there is no provider or no uid, the listener receives the
                                // shared constant instead of a new user.
                                user = uid != null ? new eYE6qO52AaOMJ3nXUi5h994.FjR3ZL4CIIVuhdVURG151(uid)
                                        : eYE6qO52AaOMJ3nXUi5h994.FjR3ZL4CIIVuhdVURG151.ReG3t07bAm;
                            }
                            listener.ReG3t07bAm(user);
                        }
                    }
                    credentials.ReG3t07bAm.neQyjwNGWPv0vgvWycTqwTyT2YIh();
                }
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        hdErfnKY0ln.f7vIho8hugVxzQURdnW eventStore = (hdErfnKY0ln.f7vIho8hugVxzQURdnW) this.target;
        Cursor cursor = (Cursor) obj;
        // Column 0 is read as an int and column 1 as a string. Every row is recorded with
        // MESSAGE_TOO_OLD.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            eventStore.HoKnJwisWAUSd0N7RAV(i, SMtpPWvZlgVotCNO62.FjR3ZL4CIIVuhdVURG151.AOSdH0cI7D07C.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override
    public final Object neQyjwNGWPv0vgvWycTqwTyT2YIh() {
        ((ZedrvDO2KPY.UrZL52nw8UpN39) this.target).fB7mBPSlmgJ.ye1Z78nW5ajqCUqWFx8fBQK7PhA();
        return null;
    }

    @Override
    public final Object then(Task task) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 13:
                if (task.isSuccessful()) {
                    ACCHaW0oX3mmX3fxcUmWjIAzwf report = (ACCHaW0oX3mmX3fxcUmWjIAzwf) task.getResult();
                    Q7ENj5qRJYhntEtm29NwY.NgNYHFn7tPcqisTAKPv logger = Q7ENj5qRJYhntEtm29NwY.NgNYHFn7tPcqisTAKPv.w5nlSb0Wy2ivrOob;
                    logger.CQm44ZW1Eamq1R("Crashlytics report successfully enqueued to DataTransport: " + report.neQyjwNGWPv0vgvWycTqwTyT2YIh());
                    File reportFile = report.ReG3t07bAm();
                    if (reportFile.delete()) {
                        logger.CQm44ZW1Eamq1R("Deleted report file: " + reportFile.getPath());
                    } else {
                        logger.djmfZy1VyvBZ("Crashlytics could not delete report file: " + reportFile.getPath(), null);
                    }
                    // The result is true whenever the enqueue succeeded, even if the file could
                    // not be deleted.
                    return true;
                }
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                return false;
            default:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
                if (task.isSuccessful()) {
                    // This forwards the outcome into the source. The try* methods leave an
                    // already-completed source unchanged instead of throwing.
                    taskCompletionSource.trySetResult(task.getResult());
                    return null;
                }
                Exception exception = task.getException();
                // A task that did not succeed is expected to carry an exception. A null fails fast
                // here instead of being passed on.
                Objects.requireNonNull(exception);
                taskCompletionSource.trySetException(exception);
                return null;
        }
    }
}
