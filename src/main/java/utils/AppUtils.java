package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Store pages: the Play Store app when it is there, the store's web page otherwise.
 */
public final class AppUtils {

    /** Opens the store listing of the given package; any context will do, the listing gets its own task. */
    public static void openStoreListing(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Closes the stream if there is one; a failure to close is ignored. */
    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (java.io.IOException ignored) {
        }
    }

    /** Opens this app's own store listing, where the user can leave a review. */
    public static void openAppStore(Context context) {
        openStoreListing(context, context.getPackageName());
    }
}
