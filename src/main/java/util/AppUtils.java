package util;

import android.content.Context;

public final class AppUtils {
    /** Opens the store listing of the package (see utils.AppUtils). */
    public static void openLink(Context context, String packageName) {
        utils.AppUtils.openStoreListing(context, packageName);
    }

    /** Opens this app's own store listing. */
    public static void launchExternal(Context context) {
        utils.AppUtils.openAppStore(context);
    }
}
