// Stand-in for Appodeal's Log (com.appodeal.ads.utils): writes SDK log lines to android.util.Log.
package com.appodeal.ads.utils;

public final class Log {
    private static final String TAG = "Appodeal";

    public enum LogLevel { none, debug, verbose }

    private Log() {}

    public static void log(Throwable throwable) {
        android.util.Log.e(TAG, "Exception", throwable);
    }

    public static void log(String key, String event, String message) {
        log(key, event, message, LogLevel.debug);
    }

    public static void log(String key, String event, LogLevel level) {
        log(key, event, null, level);
    }

    public static void log(String key, String event, String message, LogLevel level) {
        String line = "[" + key + "] " + event + (message == null ? "" : ": " + message);
        if (level == LogLevel.verbose) {
            android.util.Log.v(TAG, line);
        } else if (level == LogLevel.debug) {
            android.util.Log.d(TAG, line);
        }
    }
}
