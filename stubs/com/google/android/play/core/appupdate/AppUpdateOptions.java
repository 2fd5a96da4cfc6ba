// Stand-in for Play Core's in-app update AppUpdateOptions.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    /** AppUpdateType.IMMEDIATE */
    public final int type = 1;

    public static AppUpdateOptions create() {
        return new AppUpdateOptions();
    }
}
