/*
 * Carries a CrashReporter into a crash monitor as its callback object.
 */
package com.appodeal.ads.services.stack_analytics.crash_hunter;

public final class CrashReportHolder implements CrashMonitor.Callback {
    public final CrashReporter reporter;

    public CrashReportHolder(CrashReporter reporter) {
        this.reporter = reporter;
    }
}
