// Stand-in for Firebase Performance's DeviceCacheManager: holds the lazily opened preferences.
package app.perf;

import android.content.SharedPreferences;

public final class PerfStore {
    public volatile SharedPreferences prefs;
}
