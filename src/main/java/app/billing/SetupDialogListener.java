/*
 * Handles a dialog button click, choosing the behaviour by the action given at construction and
 * ignoring which button was pressed. Action 0 resets and saves the activity's profile data,
 * deletes the device's remote profile document when profiles are stored, hides the restore menu
 * and shows the intro fragment. Any other action either asks again for the notification permission
 * or sends the user to the app's system settings page. A count kept in the "SETTINGS" preferences
 * chooses between the two.
 */
package app.billing;

import app.db.DbAssetCopier;
import app.db.NotificationPermissionHelper;
import QualeLin.SimpleButtonFragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.BuildConfig;
import com.MainActivity;
import com.MyApplication;
import com.R;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentReference;

import store.core.StoreClient;
import store.core.WriteTask;
import store.mutation.Condition;
import store.mutation.DeleteOperation;
import store.util.DirectExecutor;
import store.util.ErrorTransformers;

import java.util.Collections;
import java.util.List;

/**
 * Serves two dialogs: action 0 expects a MainActivity as target, and any other value expects a
 * NotificationPermissionHelper; a mismatched target throws ClassCastException.
 */
public final class SetupDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public SetupDialogListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                activity.appData.resetProfile();
                // Saving straight after the reset makes the stored copy match the cleared profile.
                DbAssetCopier.saveAppData(activity, activity.appData);
                // The document is keyed by the device's ANDROID_ID, so only this device's profile
                // is affected.
                String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (activity.storeProfiles) {
                    // deletes the stored profile document of this device
                    DocumentReference document = MyApplication.instance.firestore.collection("profiles").document(id);
                    StoreClient client = document.firestore.client;
                    // The mutation list holds a single delete for the document's key.
                    List mutations = Collections.singletonList(new DeleteOperation(document.key, Condition.NONE));
                    // synchronizes on the queue's lock before enqueueing the write
                    synchronized (client.workQueue.lock) {}
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    // The write goes onto the client's work queue, and onClick returns without
                    // waiting for it to finish.
                    client.workQueue.enqueue(new WriteTask(client, mutations, source, 1));
                    // The task's result is turned into a void continuation on a direct executor;
                    // nothing here reads it.
                    source.getTask().continueWith(DirectExecutor.INSTANCE, ErrorTransformers.VOID);
                }
                // These UI steps run at once, whether or not the remote delete has completed or
                // succeeded.
                activity.setRestoreMenuVisible(false);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, new SimpleButtonFragment(), "IntroFragment");
                // commit schedules the replacement, so the intro fragment appears after this
                // handler returns.
                fragmentTransaction.commit();
                return;
            default:
                NotificationPermissionHelper permissionHelper = (NotificationPermissionHelper) this.target;
                SharedPreferences sharedPreferences = permissionHelper.activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
                // A missing counter reads as 0, so the first click always launches the permission
                // request.
                int requestCount = sharedPreferences.getInt("MAX_NOTIF_PERM_REQS", 0);
                // after two requests, the user is sent to the app's settings instead
                if (requestCount < 2) {
                    permissionHelper.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                    // Trace: counts 0 and 1 each launch the request and store 1 and then 2; with 2
                    // stored, the next click opens settings.
                    SharedPreferences.Editor edit = permissionHelper.activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit();
                    edit.putInt("MAX_NOTIF_PERM_REQS", requestCount + 1);
                    edit.apply();
                }
                else {
                    // On this branch the counter is not incremented, so every later click opens
                    // the settings page.
                    permissionHelper.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + BuildConfig.APPLICATION_ID)));
                }
                return;
        }
    }
}
