/*
 * Opens a package's store listing from an activity through utils.AppUtils.
 */
package app.util;

import android.app.Activity;

import utils.AppUtils;

public final class StoreLauncher {
    public static void openStorePage(Activity activity, String packageName) {
        AppUtils.openStoreListing(activity, packageName);
    }
}
