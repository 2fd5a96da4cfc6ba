package app.util;

/**
 * Wall-clock time for the AdMob lockdown check.
 */
public final class TimeSource {

    private TimeSource() {}

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
