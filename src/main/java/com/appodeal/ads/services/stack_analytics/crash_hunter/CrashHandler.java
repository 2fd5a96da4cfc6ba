package com.appodeal.ads.services.stack_analytics.crash_hunter;

import kotlin.jvm.internal.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Reports an uncaught exception, then passes it on to the default handler saved in the reporter.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final CrashReporter reporter;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // Any throwable from reporting or chaining is swallowed, so this handler itself never
        // throws, and a failed report still passes the crash on.
        try {
            throwable.printStackTrace(new PrintWriter(new StringWriter()));
            CrashReporter.report(reporter, throwable);
        } catch (Throwable ignore) {
        }
        try {
            // When no handler was saved, nothing runs after the report.
            Thread.UncaughtExceptionHandler defaultHandler = reporter.defaultHandler;
            if (defaultHandler != null) {
                // Never hand the crash back to this handler itself
                if (Intrinsics.areEqual(defaultHandler, this)) {
                    defaultHandler = null;
                }
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, throwable);
                }
            }
        } catch (Throwable ignore) {
        }
    }

    public CrashHandler(CrashReporter reporter) {
        this.reporter = reporter;
    }
}
