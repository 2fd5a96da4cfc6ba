package app.billing;

import app.tasks.PendingResult;
import app.update.UpdateInfo;
import app.update.UpdateManager;
import app.util.StoreLauncher;

import android.content.DialogInterface;
import android.content.IntentSender;
import android.util.Log;

import com.MainActivity;

public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final UpdateManager updateManager;
    public final PendingResult updateInfoResult;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            this.updateManager.startUpdateFlow((UpdateInfo) this.updateInfoResult.getResult(), this.activity);
        } catch (IntentSender.SendIntentException e) {
            Log.e("APP_UPDATE", e.getMessage());
            StoreLauncher.openStorePage(this.activity, this.activity.getPackageName());
        }
    }

    public UpdateClickListener(MainActivity mainActivity, UpdateManager updateManager, PendingResult updateInfoResult) {
        this.activity = mainActivity;
        this.updateManager = updateManager;
        this.updateInfoResult = updateInfoResult;
    }
}
