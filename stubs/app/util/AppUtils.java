// Stand-in for Firestore's Assert, Preconditions and Logger helpers (com.google.firebase.firestore.util).
package app.util;

public final class AppUtils {
    private AppUtils() {
    }

    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }

    public static void checkArgument(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    /** Level 1 is debug; higher levels are warnings. */
    public static void log(int level, String tag, String format, Object... args) {
        // Every message is printed, while Firestore's Logger drops debug output unless debug
        // logging is turned on.
        android.util.Log.println(level <= 1 ? android.util.Log.DEBUG : android.util.Log.WARN, "Firestore",
                "[" + tag + "]: " + String.format(format, args));
    }
}
