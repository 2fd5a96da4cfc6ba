// Stand-in for Play Core's in-app update AppUpdateInfo, as app.billing.TaskCallback names it.
package appupdate;

import android.app.PendingIntent;

public class UpdateInfo extends app.update.UpdateInfo {
    /** UpdateAvailability: 1 not available, 2 available */
    public final int availability;
    private final PendingIntent updateIntent;

    public UpdateInfo(int availability, PendingIntent updateIntent) {
        this.availability = availability;
        this.updateIntent = updateIntent;
    }

    /** The intent that starts an update of the given type, or null when that update is not allowed. */
    public PendingIntent intentFor(UpdateOptions options) {
        return availability == 2 ? updateIntent : null;
    }
}
