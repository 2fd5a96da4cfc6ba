package app.db;

import com.BuildConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Resolves Remote Config values with per-build overrides. A key prefixed "v<n>_" applies when n is
 * at or below this build's version code, and the plain key is used only when no such prefix
 * exists. Empty values and any exception yield the caller's default.
 */
public final class VersionedConfigReader {

    public static String getString(FirebaseRemoteConfig remoteConfig, 
                                   String key, 
                                   String defaultValue) {

        try {
            String prefixedValue = null;
            boolean found = false;

            // the highest "v<n>_" prefixed key wins over the plain key
            for (int version = BuildConfig.VERSION_CODE; version > 0; version--) {

                if (remoteConfig.getAll().containsKey("v" + version + "_" + key)) {

                    prefixedValue = remoteConfig.getString("v" + version + "_" + key);
                    found = true;
                    break;
                }
            }

            prefixedValue = !found ? remoteConfig.getString(key) : prefixedValue;

            // An empty string, which is what a missing key produces, maps to the default.
            return "".equals(prefixedValue) ? defaultValue : prefixedValue;

        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static Long getLong(FirebaseRemoteConfig remoteConfig,
                               String key,
                               Long defaultValue) {

        try {
            String prefixedValue = null;
            boolean found = false;

            // the highest "v<n>_" prefixed key wins over the plain key
            for (int version = BuildConfig.VERSION_CODE; version > 0; version--) {

                if (remoteConfig.getAll().containsKey("v" + version + "_" + key)) {

                    prefixedValue = remoteConfig.getString("v" + version + "_" + key);
                    found = true;
                    break;
                }
            }

            prefixedValue = !found ? remoteConfig.getString(key) : prefixedValue;

            // A value that is not a number makes parseLong throw, and the catch returns the
            // default.
            return "".equals(prefixedValue) ? defaultValue : Long.parseLong(prefixedValue);

        } catch (Exception e) {
            return defaultValue;
        }
    }

}
