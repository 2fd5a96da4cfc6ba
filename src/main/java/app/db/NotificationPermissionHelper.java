package app.db;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import app.billing.CallbackDispatcher;
import app.billing.SetupDialogListener;
import app.compat.PermissionCompat;
import app.permission.PermissionRequestContract;
import app.util.ErrorMessageBuilder;

import com.MainActivity;
import com.MyApplication;
import com.R;

public final class NotificationPermissionHelper {

    public boolean requested = false;

    public MainActivity activity = MyApplication.instance.mainActivity;

    public static NotificationPermissionHelper instance = null;

    public ActivityResultLauncher permissionLauncher;

    public final void requestNotificationPermission() {

        // POST_NOTIFICATIONS is only a runtime permission from API 33, so older devices get no
        // prompt.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {

            // The launcher is registered once and reused on later calls.
            if (permissionLauncher == null) {
                ComponentActivity currentActivity = MyApplication.instance.mainActivity;

                PermissionRequestContract permissionRequestContract = new PermissionRequestContract();

                CallbackDispatcher callback = new CallbackDispatcher(this,
                        16);

                // The key uses the activity's next local request code, so each registration gets a
                // distinct key of the form "activity_rq#<n>".
                String requestKey = ErrorMessageBuilder.create("activity_rq#")
                        .append(currentActivity.mNextLocalRequestCode.getAndIncrement())
                        .toString();

                permissionLauncher = currentActivity.getActivityResultRegistry()
                        .register(requestKey, currentActivity, permissionRequestContract, callback);
            }

            int permissionAllowed = PermissionCompat.checkPermission(
                    MyApplication.instance.mainActivity, Manifest.permission.POST_NOTIFICATIONS);

            // When the permission is already granted, no dialog is shown.
            if (permissionAllowed == PackageManager.PERMISSION_GRANTED) {
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(
                    MyApplication.instance.mainActivity);

            builder.setTitle(R.string.sign_up_alert_notifications_no_title);
            builder.setMessage(R.string.sign_up_alert_notifications_no_message);

            builder.setPositiveButton(R.string.sign_out_alert_yes,
                    new SetupDialogListener(this, 1));

            builder.show();
        }
    }
    
}
