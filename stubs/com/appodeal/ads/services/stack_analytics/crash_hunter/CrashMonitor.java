// Stand-in for Appodeal's CrashMonitor (com.appodeal.ads.services.stack_analytics.crash_hunter): its callback type.
package com.appodeal.ads.services.stack_analytics.crash_hunter;

public final class CrashMonitor {
    private CrashMonitor() {}

    public interface Callback {}
}
