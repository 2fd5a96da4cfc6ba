/*
 * Starts an in-app update when the dialog button is clicked, using the update info held in an
 * earlier UpdateTask and this activity. If the flow's intent cannot be sent, it logs the error and
 * opens the app's store page instead.
 */
package app.billing;

import app.util.StoreLauncher;

import android.content.DialogInterface;
import android.content.IntentSender;
import android.util.Log;

import com.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import updatetask.UpdateTask;

public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final AppUpdateManager updateManager;
    public final UpdateTask updateInfoResult;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // The task's result is cast to AppUpdateInfo, so the task must hold that type.
            this.updateManager.startUpdateFlowForResult((AppUpdateInfo) this.updateInfoResult.getResult(), this.activity);
        } catch (IntentSender.SendIntentException e) {
            Log.e("APP_UPDATE", e.getMessage());
            // Fallback: the store page is opened for the running package name.
            StoreLauncher.openStorePage(this.activity, this.activity.getPackageName());
        }
    }

    public UpdateClickListener(MainActivity mainActivity, AppUpdateManager updateManager, UpdateTask updateInfoResult) {
        this.activity = mainActivity;
        this.updateManager = updateManager;
        this.updateInfoResult = updateInfoResult;
    }
}
