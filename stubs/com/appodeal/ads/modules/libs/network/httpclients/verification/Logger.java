// Stand-in for a library logger: info, debug and formatted error lines to android.util.Log.
package com.appodeal.ads.modules.libs.network.httpclients.verification;

public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** Info. */
    public void info(String message) {
        android.util.Log.i(tag, message);
    }

    /** Debug. */
    public void debug(String message) {
        android.util.Log.d(tag, message);
    }

    /** Error, formatted. */
    public void error(String format, Object... args) {
        android.util.Log.e(tag, String.format(format, args));
    }
}
