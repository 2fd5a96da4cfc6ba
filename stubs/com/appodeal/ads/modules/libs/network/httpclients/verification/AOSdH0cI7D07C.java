// Stand-in for a library logger (obfuscated name): info, debug and formatted error lines to android.util.Log.
package com.appodeal.ads.modules.libs.network.httpclients.verification;

public final class AOSdH0cI7D07C {
    private final String tag;

    public AOSdH0cI7D07C(String tag) {
        this.tag = tag;
    }

    /** Info. */
    public void ye1Z78nW5ajqCUqWFx8fBQK7PhA(String message) {
        android.util.Log.i(tag, message);
    }

    /** Debug. */
    public void TuhiO8tUJYvjU7TVa(String message) {
        android.util.Log.d(tag, message);
    }

    /** Error, formatted. */
    public void ReG3t07bAm(String format, Object... args) {
        android.util.Log.e(tag, String.format(format, args));
    }
}
