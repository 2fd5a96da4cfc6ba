/*
 * Serves as one shared callback object for many unrelated interfaces: billing purchase results,
 * remote config fetch completion, activity results, task continuations, animation ends, display
 * refresh-rate updates, listener events and messaging auto-init. Each instance pairs a target with
 * a kind number fixed at construction. The methods cast target to the type they need, and invoke,
 * then and onActivityResult switch on kind to pick a case. The instance holds only these two final
 * fields, so whoever creates it must pass a target whose type matches the callback it is
 * registered for, or a ClassCastException follows. The remote config handler is the longest path,
 * going from safe mode and messages to a redirect check, a version check and finally privacy
 * consent.
 */
package app.billing;

import hosting.Host;

import QualeLin.ProfilePhotoFragment;
import QualeLin.RatingFragment;

import media.Player;

import QualeLin.ImageLoader;
import com.squareup.picasso.RequestCreator;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;
import app.db.NotificationPermissionHelper;
import app.db.RoundedCornersTransformation;
import app.db.Utils;
import app.db.VersionedConfigReader;
import app.task.AcknowledgeParams;
import app.task.PurchasesCallback;

import com.BuildConfig;
import com.MainActivity;
import com.MyApplication;
import com.R;
import com.android.billingclient.api.Purchase;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import common.Dispatcher;
import components.ComponentRegistry;
import listeners.ListenerSet;
import provider.ContextHolder;
import supply.InstanceFactory;
import tasks.MainExecutors;
import tasks.SimpleTask;
import tasks.SuccessListenerEntry;
import update.UpdateComponent;
import update.UpdateComponentHolder;
import update.UpdateManager;
import update.UpdateModule;
import video.FrameReleaseHelper;
import video.VideoInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

import topics.TopicSyncer;

public final class CallbackDispatcher implements OnCompleteListener, PurchasesCallback, YoYo.AnimatorCallback, ActivityResultCallback,
        ListenerSet.Event, ComponentRegistry.Factory, Host.Callback,
        Dispatcher.Action, FrameReleaseHelper.DisplayWatcher.Listener, Continuation, OnSuccessListener {

    /**
     * Receiver of every callback; its expected type depends on which method is called and, for the
     * switching methods, on kind.
     */
    public final Object target;
    /**
     * Selects the case in invoke (6), then (11, 13) and onActivityResult (3); any other value
     * falls to that method's default branch.
     */
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Delegates to the target factory on each call, so every call asks it for a new instance
        // and nothing is cached here.
        return ((InstanceFactory) target).newInstance();
    }

    @Override
    public void onPurchases(List purchases) {
        // Sets the user to premium if any SKU of any purchase is in a counted state, and
        // acknowledges unacknowledged ones along the way; this method only ever sets isPremium to
        // true, so an empty list leaves the prior value.
        ProductLoader loader = (ProductLoader) target;
        for (Purchase purchase : (List<Purchase>) purchases) {
            for (String sku : (ArrayList<String>) purchase.ye1Z78nW5ajqCUqWFx8fBQK7PhA()) {
                // A purchaseState of 4 maps to 2 and is skipped; any other value, or a missing one
                // (default 1), maps to 1 and counts, so for example state 0 gives 1.
                int purchaseState = purchase.neQyjwNGWPv0vgvWycTqwTyT2YIh.optInt("purchaseState", 1) != 4 ? 1 : 2;
                if (purchaseState == 1) {
                    // A missing "acknowledged" entry counts as acknowledged
                    if (!purchase.neQyjwNGWPv0vgvWycTqwTyT2YIh.optBoolean("acknowledged", true)) {
                        // Acknowledge the purchase
                        new AcknowledgeParams.Builder();
                        String token = purchase.getPurchaseToken();
                        // A null token throws out of the whole loop before isPremium is set for
                        // this purchase.
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgeParams params = new AcknowledgeParams();
                        params.purchaseToken = token;
                        // isPremium is set right after this call without checking the
                        // acknowledgement's outcome.
                        loader.activity.billingClient.acknowledgePurchase(params, new AcknowledgeListener(1));
                    }
                    loader.activity.isPremium = true;
                    // Stops scanning this purchase's remaining SKUs once one counts; the outer
                    // loop still visits the other purchases.
                    break;
                }
            }
        }
        Log.d("BILL", "User subscription status: " + loader.activity.isPremium);
    }

    public void updateRefreshRate(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) target;
        if (display != null) {
            // Converts the refresh rate in Hz to a frame duration in nanoseconds and takes 80
            // percent of it as the offset; at 60 Hz that is 16,666,666 ns and (16,666,666 × 80) /
            // 100 = 13,333,332 ns.
            helper.frameDurationNs = (long) (1e9 / display.getRefreshRate());
            helper.frameOffsetNs = (helper.frameDurationNs * 80) / 100;
        }
        else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both fields get the same fixed negative value instead of a
            // computed one.
            helper.frameDurationNs = -9223372036854775807L;
            helper.frameOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public void invoke(Object value) {
        // Kind 6 delivers target as a list change; every other kind treats target as VideoInfo.
        switch (kind) {
            case 6:
                ((Player.Listener) value).onListChanged((List) this.target);
                break;
            default:
                ((Player.Listener) value).onVideoInfoChanged((VideoInfo) this.target);
                break;
        }
    }

    @Override
    public void call(Animator animation) {
        RatingFragment fragment = (RatingFragment) target;
        // The fade runs only while the fragment still has a view, so an animation end that arrives
        // after the view is gone does nothing.
        if (fragment.getView() != null) {
            YoYo.with(Techniques.FadeOut).delay(1000).duration(300).playOn(fragment.rootView.findViewById(R.id.star_1));
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (kind) {
            // Copies the task's outcome into the completion source; the try methods leave an
            // already completed source unchanged instead of throwing.
            case 11: {
                TaskCompletionSource source = (TaskCompletionSource) target;
                if (task.isSuccessful()) {
                    source.trySetResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    // A failed task must carry an exception; a null one throws
                    // NullPointerException here and the source is left uncompleted.
                    Objects.requireNonNull(exception);
                    source.trySetException(exception);
                }
                return null;
            }
            case 13:
                return ((ContextHolder) target).source.getContext();
            default: {
                // getResult with IOException.class rethrows a task failure of that type directly,
                // and a null bundle is reported as SERVICE_NOT_AVAILABLE.
                Bundle result = (Bundle) task.getResult(IOException.class);
                if (result == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // Reads the response in a fixed order: registration_id, then unregistered, then
                // error. For example, a bundle holding only error=RST yields INSTANCE_ID_RESET,
                // error=X yields an IOException with message X, and a bundle with none of these
                // keys is logged and yields SERVICE_NOT_AVAILABLE.
                String token = result.getString("registration_id");
                if (token != null) {
                    return token;
                }
                token = result.getString("unregistered");
                if (token != null) {
                    return token;
                }
                String err = result.getString("error");
                if ("RST".equals(err)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (err != null) {
                    throw new IOException(err);
                } else {
                    Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            // A profile photo pick: success copies the picked file into app storage and shows it,
            // code 64 reports an error, and any other code counts as cancelled.
            case 3:
                ProfilePhotoFragment fragment = (ProfilePhotoFragment) target;
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    try {
                        // The path comes from the result intent's data URI; a null intent or URI
                        // throws and lands in the catch below.
                        File picked = new File(activityResult.getData().getData().getPath());

                        // delete the previous image
                        if (MyApplication.instance.mainActivity.appData.getPhoto() != null) {
                            File prev = new File(MyApplication.instance.mainActivity.appData.getPhoto());
                            if (prev.exists()) prev.delete();
                        }

                        // copy the image to internal storage
                        File f = new File(MyApplication.instance.mainActivity.getFilesDir(), "profile_image_" + System.currentTimeMillis());
                        Utils.copy(new FileInputStream(picked), f);
                        // Loads the copy, not the picked original, fitted and center-cropped into
                        // photoView, with a radius-15 placeholder and error image and the same
                        // rounded-corner transform.
                        RequestCreator request = Picasso.with(fragment.getActivity()).load(f);
                        request.placeholder(ImageLoader.getPlaceholder(fragment.getActivity(), 15));
                        request.error(ImageLoader.getPlaceholder(fragment.getActivity(), 15));
                        request.fit();
                        request.centerCrop();
                        request.transform(new RoundedCornersTransformation(15));
                        request.into(fragment.photoView, null);

                        // The new path is stored and saved only after the copy and the load
                        // request succeed; an earlier exception skips this and shows the failure
                        // toast.
                        MyApplication.instance.mainActivity.appData.setPhoto(f.getAbsolutePath());
                        app.db.DbAssetCopier.saveAppData(MyApplication.instance.mainActivity, MyApplication.instance.mainActivity.appData);

                        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.instance.mainActivity);
                        builder.setTitle(R.string.warning);
                        builder.setMessage(R.string.photo_cross_warning);
                        builder.setPositiveButton(R.string.ok, null);
                        builder.show();
                    }
                    catch (Exception ex) {
                        Log.e(fragment.tag, ex.getMessage());
                        Toast.makeText(MyApplication.instance.mainActivity, R.string.profile_photo_failed, Toast.LENGTH_SHORT).show();
                    }
                } else if (activityResult.getResultCode() == 64) {
                    String error = null;
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        error = intent.getStringExtra("extra.error");
                    }
                    Toast.makeText(MyApplication.instance.mainActivity, error == null ? "Unknown Error!" : error, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MyApplication.instance.mainActivity, R.string.photo_pick_cancelled, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                NotificationPermissionHelper permissionHelper = (NotificationPermissionHelper) target;
                // Handle permission on Notifications
                Boolean isGranted = (Boolean) result;
                // result is unboxed directly, so this kind must be registered for a contract that
                // yields a Boolean permission result.
                if (isGranted) {
                    Log.d("FCM", "Notifications permissions granted");
                } else {
                    // Notifications permissions rejected, ask again if it was requested before
                    Log.d("FCM", "Notifications permissions rejected");
                    if (permissionHelper.requested) {
                        permissionHelper.requestNotificationPermission();
                    }
                }
                break;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Only a successful fetch goes further, and then at most one of the redirect dialog, the
        // update check or the privacy consent runs, in that order of priority.
        MainActivity activity = (MainActivity) target;
        // If fetch request is successful
        if (task.isSuccessful()) {
            Log.d("firebase", "Firebase Remote Config fetch succeeded");
            // Safe mode forced for want of a region (BillingCallback 0) stays in force
            activity.safeMode = activity.regionUnknown || VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "smEnabled", 1L) == 1L;
            try {
                // Builds messages in steps: when the device language has an entry, it is merged
                // with the en entry, otherwise en alone is used; then safe mode keeps only the
                // safe section, while normal mode merges safe with unsafe. For example, with
                // locale de present and safe mode off, messages becomes the merge of the safe and
                // unsafe sections of merge(en, de). Any exception stops the steps and keeps
                // whatever messages held at that point.
                activity.messages = new JSONObject(VersionedConfigReader.getString(MyApplication.instance.remoteConfig, "messages", null));
                if (activity.messages.has(Locale.getDefault().getLanguage()))
                    activity.messages = Utils.mergeJson(activity.messages.getJSONObject("en"), activity.messages.getJSONObject(Locale.getDefault().getLanguage()));
                else
                    activity.messages = activity.messages.getJSONObject("en");
                if (activity.safeMode)
                    activity.messages = activity.messages.getJSONObject("safe");
                else
                    activity.messages = Utils.mergeJson(activity.messages.getJSONObject("safe"), activity.messages.getJSONObject("unsafe"));
            }
            catch (Exception ignored) {}
            // Check if app was redirected to another package and notify users
            String redirect = VersionedConfigReader.getString(MyApplication.instance.remoteConfig, "appRedirect", null);
            // A redirect naming this package is ignored; any other package shows a non-cancelable
            // dialog and returns, so the version and consent checks do not run.
            if (redirect != null && !redirect.equals(activity.getPackageName())) {
                int year = Calendar.getInstance().get(Calendar.YEAR);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.app_redirected_header);
                builder.setMessage(activity.getString(R.string.app_redirected_description, year));
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.ok, new DialogClickListener(0, activity, redirect));
                builder.create().show();
                return;
            }
            // Check if the current version is lower than the required one
            Long required = VersionedConfigReader.getLong(MyApplication.instance.remoteConfig, "requiredVersion", null);
            // The update check starts only when requiredVersion is set and above this build's
            // VERSION_CODE; for example, required 42 against build 40 enters this branch.
            if (required != null && BuildConfig.VERSION_CODE < required) {
                UpdateComponent component;
                // The shared component is created lazily under a lock on the holder class, so
                // concurrent callers get the same instance; the application context is preferred,
                // and the activity is used only when it is null.
                synchronized (UpdateComponentHolder.class) {
                    if (UpdateComponentHolder.component == null) {
                        Context applicationContext = activity.getApplicationContext();
                        UpdateModule module = new UpdateModule(applicationContext == null ? activity : applicationContext, 0);
                        UpdateComponentHolder.component = new UpdateComponent(module);
                    }
                    component = UpdateComponentHolder.component;
                }
                UpdateManager manager = (UpdateManager) component.managerProvider.get();
                SimpleTask updateInfo = manager.getAppUpdateInfo();
                TaskCallback callback = new TaskCallback(activity, required, manager, 0);
                updateInfo.listeners.add(new SuccessListenerEntry(MainExecutors.main, callback));
                updateInfo.notifyListeners();
                return;
            }
            // Reached only when neither the redirect check nor the required version check returned
            // early.
            activity.checkPrivacyConsent();
            return;
        }
        // A failed fetch is only logged; safe mode and messages keep their previous values, and
        // none of the checks run.
        Log.d("firebase", "Firebase Remote Config fetch failed!");
    }

    @Override
    public void onSuccess(Object result) {
        // Decides whether to sync topics: an explicit autoInitEnabled flag wins, otherwise the
        // app's data collection default decides.
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        TopicSyncer callback = (TopicSyncer) result;
        FirebaseMessaging.AutoInit autoInit = messaging.autoInit;
        boolean enabled;
        // initialize and the flag read share the autoInit lock, so no other holder of that lock
        // can change the flag between the two.
        synchronized (autoInit) {
            autoInit.initialize();
            Boolean autoInitEnabled = autoInit.autoInitEnabled;
            enabled = autoInitEnabled != null ? autoInitEnabled.booleanValue()
                    : messaging.firebaseApp.isDataCollectionDefaultEnabled();
        }
        if (!enabled) return;
        callback.syncIfNeeded();
    }
}
