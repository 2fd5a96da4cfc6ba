/*
 * On Android 13 (API 33) and above, checks whether notification posting is allowed and, if not,
 * shows an alert that asks the user to enable it. The permission launcher is registered lazily on
 * the application's main activity and is reused on later calls. The positive button is wired to
 * SetupDialogListener and the launcher result to CallbackDispatcher, both of which receive this
 * helper. On older versions nothing happens.
 */
package app.db;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import app.billing.CallbackDispatcher;
import app.billing.SetupDialogListener;

import com.MainActivity;
import com.MyApplication;
import com.R;

public final class NotificationPermissionHelper {

    public boolean requested = false;

    /**
     * Captured once when the helper is constructed. The method below reads
     * MyApplication.instance.mainActivity afresh each time.
     */
    public MainActivity activity = MyApplication.instance.mainActivity;

    public static NotificationPermissionHelper instance = null;

    public ActivityResultLauncher permissionLauncher;

    public final void requestNotificationPermission() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {

            // The null check keeps registration to once per helper instance.
            if (permissionLauncher == null) {
                ComponentActivity currentActivity = MyApplication.instance.mainActivity;

                ActivityResultContracts.RequestPermission permissionRequestContract = new ActivityResultContracts.RequestPermission();

                CallbackDispatcher callback = new CallbackDispatcher(this,
                        16);

                permissionLauncher = currentActivity.registerForActivityResult(permissionRequestContract, callback);
            }

            int permissionAllowed = MyApplication.instance.mainActivity.checkSelfPermission(
                    Manifest.permission.POST_NOTIFICATIONS);

            // If the permission is already granted, the method returns without showing anything.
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
