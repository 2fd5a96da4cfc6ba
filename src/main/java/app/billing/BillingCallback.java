/*
 * Implements many single-method callback interfaces in one class, each instance pairing a target
 * object captured at construction with an int kind. Each interface method casts the target to the
 * type it needs and, where several behaviours share one method, switches on kind to choose the
 * branch. The behaviours cover startup configuration of the main activity, ad reward and animation
 * callbacks, an index backfill pass over local documents, player listener dispatch, and task
 * continuations for tokens, reports and credentials. The two final fields are the only state, so
 * the caller must pair each kind with a target of the matching type, or the first cast throws
 * ClassCastException.
 */
package app.billing;

import android.animation.Animator;
import android.content.Context;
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
import app.util.AppUtils;
import app.util.JsonUtils;
import app.db.VersionedConfigReader;
import app.func.ValueSource;
import com.google.firebase.firestore.model.DocumentKey;
import app.model.Document;
import com.google.firebase.firestore.model.SnapshotVersion;
import app.mutation.Overlay;
import app.mutation.PatchMutation;
import app.store.DocumentView;
import app.store.IndexBackfiller;
import app.store.IndexManager;
import app.store.LocalDocumentsResult;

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
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.WithinAppServiceConnection;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.model.keep.MyAppData;

import deferred.AvailabilityHandler;
import deferred.DeferredComponent;
import deferred.DeferredComponentHolder;
import deferred.UnavailableComponent;

import guard.LockGuard;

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

import listeners.ListenerSet;

import media.Format;
import media.PlaybackListener;
import media.Player;
import media.PlayerEvent;
import media.PlayerInfo;
import media.PlayerState;

import mediacodec.MediaCodecInfo;
import mediacodec.MediaCodecUtil;

import metrics.DroppedEvent;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import persistence.SQLiteEventStore;

import upload.LogUploader;


/**
 * Shared callback: {@code kind} selects which behaviour runs against the captured {@code target}.
 */
public final class BillingCallback
        implements OnCompleteListener, OnUserEarnedRewardListener, YoYo.AnimatorCallback,
        ValueSource, SQLiteEventStore.Function,
        LockGuard.CriticalTask,
        MediaCodecUtil.ScoreProvider, DeferredComponent,
        Deferred.DeferredHandler, Continuation,
        ListenerSet.Event, SuccessContinuation, OnSuccessListener {

    /**
     * Picks the branch in onComplete, call, invoke, handle and then(Task); any value not matched
     * by a case runs that method's default branch, and methods without a switch ignore it.
     */
    public final int kind;
    /**
     * Cast on every call to whatever type the invoked method expects; a target of the wrong type
     * fails at that cast, not at construction.
     */
    public final Object target;

    /**
     * Arguments come in the order target then kind, the reverse of the field order above.
     */
    public BillingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 applies a finished StartupResult task to MainActivity and starts store and network
     * work; any other kind only completes the pending bind request.
     */
    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0: {
                final MainActivity activity = (MainActivity) this.target;
                // getResult is read twice here; on a failed task it throws before any activity
                // field is assigned.
                activity.regionUnknown = ((StartupResult) task.getResult()).regionUnknown;
                // With no region known, safeMode is forced true. Nothing here sets it
                // back to false.
                if (activity.regionUnknown) {
                    activity.safeMode = true;
                }
                activity.regionCode = ((StartupResult) task.getResult()).regionCode;
                // storeProfiles is true only when the stored value is exactly 1. A missing value
                // defaults to 1.
                activity.storeProfiles = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "storeProfiles", (Long) 1L).longValue() == 1;
                // Both prices fall back to 100 and 300 when the key is absent; intValue keeps only
                // the low 32 bits of a long outside int range.
                activity.invitationRegularPrice = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "invitationRegularPrice", 100L).intValue();
                activity.invitationVipPrice = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "invitationVipPrice", 300L).intValue();
                try {
                    // Any failure while parsing or looking up sections, such as a missing "en",
                    // "safe" or "unsafe" object, is swallowed by the empty catch, and messages
                    // keeps whatever value was last assigned inside this block.
                    activity.messages = new JSONObject(VersionedConfigReader.getString(MyApplication.instance.remoteConfig, "messages", null));
                    // The device language overrides the "en" base when present. The result is then
                    // narrowed to "safe" alone when safeMode, or to "safe" merged with
                    // "unsafe" otherwise. This order matters because both sections are looked up
                    // inside the language-resolved object.
                    if (activity.messages.has(Locale.getDefault().getLanguage())) {
                        activity.messages = JsonUtils.merge(activity.messages.getJSONObject("en"), activity.messages.getJSONObject(Locale.getDefault().getLanguage()));
                    } else {
                        activity.messages = activity.messages.getJSONObject("en");
                    }
                    if (activity.safeMode) {
                        activity.messages = activity.messages.getJSONObject("safe");
                    } else {
                        activity.messages = JsonUtils.merge(activity.messages.getJSONObject("safe"), activity.messages.getJSONObject("unsafe"));
                    }
                } catch (Exception unused) {
                }
                // The MyAppData snapshot is stored as JSON in the private "SETTINGS" preferences
                // under the class's fully qualified name.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
                com.google.gson.Gson gson = new com.google.gson.Gson();
                String string = sharedPreferences.getString(MyAppData.class.getName(), "");
                MyAppData app = new MyAppData();
                try {
                    Object parsed = null;
                    if (string != null) {
                        StringReader stringReader = new StringReader(string);
                        parsed = gson.fromJson(stringReader, MyAppData.class);
                    }
                    // Class.cast passes null through, which is why the null check below still
                    // creates a fresh MyAppData.
                    app = (MyAppData) com.google.gson.internal.Primitives.wrap(MyAppData.class).cast(parsed);
                    if (app == null) {
                        app = new MyAppData();
                    }
                } catch (Exception unused2) {
                }
                // If Gson throws, app still holds the fresh MyAppData created before the try, so
                // appData is never left null.
                activity.appData = app;
                ViewModelStore viewModelStore = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                app.extras.Extras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                // The provider returns the CoinsStore held by the activity's ViewModelStore,
                // reusing an existing instance for the same store instead of creating a new one.
                activity.coinsStore = new ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras).get(CoinsStore.class);
                // The three coin tiers default to 10000, 50000 and 100000 when their keys are
                // absent.
                activity.coinsLevel1 = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "iapCoinsLevel1", 10000L).intValue();
                activity.coinsLevel2 = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "iapCoinsLevel2", 50000L).intValue();
                activity.coinsLevel3 = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "iapCoinsLevel3", 100000L).intValue();
                try {
                    // Wrapped in its own try so a failure while starting product loading does not
                    // stop the store-page request below; the product id defaults to
                    // "subscription_1".
                    activity.billingClient.nLVIdA8SlDUu4o(new ProductLoader(activity, VersionedConfigReader.getString(MyApplication.instance.remoteConfig, "subscriptionId", "subscription_1")));
                } catch (Exception unused3) {
                }
                // A system property can replace the store page prefix, and the package name is
                // appended to it.
                String storeUrl = System.getProperty("app.storePageUrl", "https://play.google.com/store/apps/details?id=") + activity.getPackageName();
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                // Connect, read and write are each capped at 3 seconds, so a slow or unreachable
                // page fails quickly instead of hanging.
                clientBuilder.connectTimeout(3L, unit);
                clientBuilder.readTimeout(3L, unit);
                clientBuilder.writeTimeout(3L, unit);
                OkHttpClient client = clientBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(storeUrl);
                // The request is asynchronous. HttpResultCallback receives the result after this
                // method has returned.
                FirebasePerfOkHttpClient.enqueue(client.newCall(requestBuilder.build()),
                        new HttpResultCallback(activity));
                return;
            }
            default:
                // Reached for every kind other than 0.
                WithinAppServiceConnection.BindRequest pending = (WithinAppServiceConnection.BindRequest) this.target;
                // trySetResult does nothing and returns false if the task was already completed,
                // so a second completion does not throw.
                pending.taskCompletionSource.trySetResult(null);
                return;
        }
    }

    /**
     * Runs under the holder's lock; while the delegate is still an UnavailableComponent the
     * handler is also queued in pendingHandlers, and in every case the current delegate is asked
     * to notify it.
     */
    @Override
    public final void whenAvailable(AvailabilityHandler handler) {
        DeferredComponentHolder deferred = (DeferredComponentHolder) this.target;
        synchronized (deferred) {
            if (deferred.delegate instanceof UnavailableComponent) {
                deferred.pendingHandlers.add(handler);
            }
            deferred.delegate.whenAvailable(handler);
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Only dismissCallback is notified; when it is null the reward goes unreported.
        AdManager adManager = (AdManager) this.target;
        AdCallback listener = adManager.listenerHolder.dismissCallback;
        if (listener != null) {
            listener.onRewardEarned();
        }
    }

    /**
     * Kind 2 restarts the profile bounce unless a swing is already running; any other kind fades
     * the rating status text out after a 1000 ms delay over 300 ms.
     */
    @Override
    public final void call(Animator animator) {
        switch (this.kind) {
            case 2:
                ProfileFragment popup = (ProfileFragment) this.target;
                if (!popup.isSwinging) {
                    popup.startBounceAnimation();
                }
                return;
            default:
                RatingFragment fragment = (RatingFragment) this.target;
                // getView is null once the fragment's view is gone, and then no fade is started.
                if (fragment.getView() != null) {
                    YoYo.with(Techniques.FadeOut).delay(1000L).duration(300L).playOn(fragment.statusText);
                    return;
                }
                return;
        }
    }

    /**
     * Backfills index entries one collection group at a time until the document budget is spent,
     * returning how many documents were processed. Example: a budget of 50 with a first group of
     * 30 documents leaves 20, and a second group of 20 leaves 0, so the loop ends and 50 is
     * returned.
     */
    @Override
    public final Object get() {
        IndexBackfiller backfiller = (IndexBackfiller) this.target;
        IndexManager indexManager = backfiller.indexManagerOfCurrentUser.get();
        HashSet<String> processed = new HashSet<>();
        int remaining = backfiller.maxDocumentsToProcess;
        while (remaining > 0) {
            String collectionGroup = indexManager.getNextCollectionGroupToUpdate();
            // Stops when the manager has no group to update or hands back a group already done in
            // this pass, so the loop cannot repeat a group.
            if (collectionGroup == null || processed.contains(collectionGroup)) {
                break;
            }
            AppUtils.log(1, "IndexBackfiller", "Processing collection: %s", collectionGroup);
            IndexManager groupIndexManager = backfiller.indexManagerOfCurrentUser.get();
            DocumentView localDocuments = backfiller.localDocumentsViewOfCurrentUser.get();
            // The smallest stored offset for the group marks where earlier backfill passes
            // stopped; both reads below start after it.
            FieldIndex.IndexOffset existingOffset = groupIndexManager.getMinOffset(collectionGroup);
            Map<DocumentKey, Document> documents = localDocuments.source.getAll(collectionGroup,
                    existingOffset, remaining);
            Map overlays;
            // Overlays only use the budget left after plain documents: with 50 remaining and 45
            // documents, at most 5 overlays are read; with 50 documents, none.
            if (remaining - documents.size() > 0) {
                overlays = localDocuments.documentOverlayCache.getOverlays(existingOffset.largestBatchId, remaining - documents.size(), collectionGroup);
            } else {
                overlays = Collections.emptyMap();
            }
            int largestBatchId = -1;
            // An overlay whose key was not loaded gets its base document from the source for a
            // patch, or an invalid placeholder otherwise; largestBatchId stays -1 when there are
            // no overlays.
            for (Overlay overlay : (Collection<Overlay>) overlays.values()) {
                if (!documents.containsKey(overlay.getKey())) {
                    DocumentKey key = overlay.getKey();
                    documents.put(key,
                            overlay.getMutation() instanceof PatchMutation
                            ? localDocuments.source.get(key)
                            : Document.newInvalidDocument(key));
                }
                largestBatchId = Math.max(largestBatchId, overlay.getLargestBatchId());
            }
            localDocuments.populateOverlays(overlays, documents.keySet());
            LocalDocumentsResult result = LocalDocumentsResult.fromOverlayedDocuments(largestBatchId,
                    localDocuments.computeViews(documents, overlays, Collections.emptySet()));
            // Index entries are written before the group's offset is moved past these documents.
            groupIndexManager.updateIndexEntries(result.documents);
            Iterator<Map.Entry<DocumentKey, com.google.firebase.firestore.model.Document>> iterator = result.documents.iterator();
            // Advance to the newest offset among the processed documents
            FieldIndex.IndexOffset latestOffset = existingOffset;
            while (iterator.hasNext()) {
                FieldIndex.IndexOffset candidate = FieldIndex.IndexOffset.fromDocument(iterator.next()
                        .getValue());
                if (candidate.compareTo(latestOffset) > 0) {
                    latestOffset = candidate;
                }
            }
            SnapshotVersion readTime = latestOffset.readTime;
            DocumentKey documentKey = latestOffset.documentKey;
            // The batch id never moves backwards: a result batch id of -1 keeps the existing
            // offset's largest batch id.
            int batchId = Math.max(result.batchId, existingOffset.largestBatchId);
            FieldIndex.IndexOffset newOffset = new FieldIndex.IndexOffset(readTime,
                    documentKey, batchId);
            AppUtils.log(1, "IndexBackfiller", "Updating offset: %s", newOffset);
            groupIndexManager.updateCollectionGroup(collectionGroup, newOffset);
            // The count includes documents added only through overlays, so they also consume the
            // budget.
            remaining -= result.documents.size();
            processed.add(collectionGroup);
        }
        return backfiller.maxDocumentsToProcess - remaining;
    }

    /**
     * Forwards one event to a listener: kind 6 sends the player info, 7 the active flag, 8 a
     * player event, and any other kind a bare playback event to a PlaybackListener.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 6:
                PlayerInfo info = (PlayerInfo) this.target;
                Player.Listener listener = (Player.Listener) obj;
                listener.onInfoChanged(info);
                return;
            case 7:
                ((Player.Listener) obj).onActiveChanged(((PlayerState) this.target).active);
                return;
            case 8:
                ((Player.Listener) obj).onPlayerEvent((PlayerEvent) this.target);
                return;
            default:
                ((PlaybackListener) obj).onPlaybackEvent();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The Boolean task result is passed with the target manager to its activation handler.
        RemoteConfigManager.onActivated((RemoteConfigManager) this.target, (Boolean) obj);
    }

    /**
     * A token error is logged and the continuation still succeeds with a null token, so callers
     * proceed without one instead of failing.
     */
    @Override
    public final Task then(Object obj) {
        Task forResult;
        AppCheckTokenResult tokenResult = (AppCheckTokenResult) obj;
        if (tokenResult.getError() != null) {
            Log.w("FirebaseContextProvider", "Error getting App Check token. Error: " + tokenResult.getError());
            forResult = Tasks.forResult(null);
        } else {
            forResult = Tasks.forResult(tokenResult.getToken());
        }
        return forResult;
    }

    /**
     * Scores a codec 1 if it supports the captured format and 0 if not; a failed decoder query
     * gives -1.
     */
    @Override
    public final int getScore(Object obj) {
        Format format = (Format) this.target;
        try {
            return ((MediaCodecInfo) obj).isFormatSupported(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException unused) {
            return -1;
        }
    }

    /**
     * Kind 12 stores the newly provided native crash component; any other kind installs the auth
     * provider, bumps tokenCounter, notifies the change listener with the current user and then
     * registers for token changes.
     */
    @Override
    public final void handle(Provider provider) {
        String uid = null;
        switch (this.kind) {
            case 12:
                CrashlyticsNativeComponentDeferredProxy component = (CrashlyticsNativeComponentDeferredProxy) this.target;
                // The message is only built when debug logging is on for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    // Passes a null throwable, so only the message is logged.
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                component.availableNativeComponent.set((CrashlyticsNativeComponent) provider.get());
                return;
            default:
                FirebaseAuthCredentialsProvider credentials = (FirebaseAuthCredentialsProvider) this.target;
                synchronized (credentials) {
                    credentials.internalAuthProvider = (InternalAuthProvider) provider.get();
                    synchronized (credentials) {
                        // The counter changes each time a provider is installed here, before the
                        // listener is told.
                        credentials.tokenCounter++;
                        Listener<User> listener = credentials.changeListener;
                        if (listener != null) {
                            User user;
                            synchronized (credentials) {
                                InternalAuthProvider auth = credentials.internalAuthProvider;
                                if (auth != null) {
                                    uid = auth.getUid();
                                }
                                // A provider without a uid is reported as User.UNAUTHENTICATED
                                // rather than a user with a null id.
                                user = uid != null ? new User(uid)
                                        : User.UNAUTHENTICATED;
                            }
                            listener.onValue(user);
                        }
                    }
                    // Registration happens after the listener has already received the user
                    // computed from the new provider.
                    credentials.internalAuthProvider.addIdTokenListener();
                }
                return;
        }
    }

    /**
     * Each cursor row is read as an int in column 0 and a string in column 1 and recorded as a
     * dropped event with reason MESSAGE_TOO_OLD; an empty cursor records nothing.
     */
    @Override
    public final Object apply(Object obj) {
        SQLiteEventStore eventStore = (SQLiteEventStore) this.target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            eventStore.recordLogEventDropped(i, DroppedEvent.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    /**
     * Resets the uploader's client metrics and returns null as the critical task's result.
     */
    @Override
    public final Object computeResult() {
        ((LogUploader) this.target).callback.resetClientMetrics();
        return null;
    }

    /**
     * Kind 13 finishes a report upload, returning true when the report was enqueued and false
     * otherwise; any other kind copies the task's result or exception into the captured
     * TaskCompletionSource.
     */
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 13:
                if (task.isSuccessful()) {
                    CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
                    Logger logger = Logger.DEFAULT_LOGGER;
                    logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
                    File reportFile = report.getReportFile();
                    // If deletion fails the file stays on disk and only a warning is logged; the
                    // result is still true because the report was enqueued.
                    if (reportFile.delete()) {
                        logger.d("Deleted report file: " + reportFile.getPath());
                    } else {
                        logger.w("Crashlytics could not delete report file: " + reportFile.getPath(), null);
                    }
                    return true;
                }
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                return false;
            default:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                    return null;
                }
                Exception exception = task.getException();
                // A failed task is expected to carry an exception; if it has none, this throws
                // NullPointerException instead of passing null to trySetException.
                Objects.requireNonNull(exception);
                taskCompletionSource.trySetException(exception);
                return null;
        }
    }
}
