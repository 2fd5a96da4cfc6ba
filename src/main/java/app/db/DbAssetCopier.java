package app.db;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;

import com.MyApplication;
import com.google.gson.Gson;
import com.model.keep.MyAppData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * Small shared helpers: the bundled database copy, app data saving, back stack clearing, the
 * daily bonus rule and random numbers.
 */
public final class DbAssetCopier {
    private static final long DAY_MILLIS = 24L * 60L * 60L * 1000L;
    private static final Random random = new Random();

    private DbAssetCopier() {
    }

    /**
     * Stores the app data as JSON in the "SETTINGS" preferences under the class name, where the
     * startup (BillingCallback) reads it back.
     */
    public static void saveAppData(Context context, MyAppData appData) {
        SharedPreferences.Editor edit = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit();
        edit.putString(MyAppData.class.getName(), new Gson().toJson(appData));
        edit.apply();
    }

    /** Pops every back stack entry, so the next replace starts from the root screen. */
    public static void clearBackStack(FragmentManager fragmentManager) {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** Due when never granted (null) or when a full day has passed since the last grant. */
    public static boolean isDailyBonusDue(Long lastDailyBonusTime) {
        return lastDailyBonusTime == null || System.currentTimeMillis() - lastDailyBonusTime >= DAY_MILLIS;
    }

    /** A random number from min to max, both included. */
    public static int randomBetween(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /** Copies the stream into the file, replacing it, and closes the stream. */
    public static void copyDatabase(InputStream in, File target) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** The package of the store that installed this app, or null when unknown. */
    public static String installerPackage() {
        MyApplication app = MyApplication.instance;
        return app.getPackageManager().getInstallerPackageName(app.getPackageName());
    }
}
