// Stand-in for Play Core's in-app update AppUpdateInfo.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public class AppUpdateInfo {
    /** UpdateAvailability: 1 not available, 2 available */
    public final int availability;
    private final PendingIntent updateIntent;

    public AppUpdateInfo(int availability, PendingIntent updateIntent) {
        this.availability = availability;
        this.updateIntent = updateIntent;
    }

    /** The intent that starts an update of the given type, or null when that update is not allowed. */
    public PendingIntent intentFor(AppUpdateOptions options) {
        return availability == 2 ? updateIntent : null;
    }
}
