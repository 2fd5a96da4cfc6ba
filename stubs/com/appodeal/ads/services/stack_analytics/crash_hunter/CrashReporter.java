// Stand-in for Appodeal's CrashReporter (com.appodeal.ads.services.stack_analytics.crash_hunter): stores a crash as an event.
package com.appodeal.ads.services.stack_analytics.crash_hunter;

import com.appodeal.ads.services.stack_analytics.event_service.AddEventCoroutine;
import com.appodeal.ads.services.stack_analytics.event_service.EventWorker;
import com.appodeal.ads.services.stack_analytics.event_service.MapEventData;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class CrashReporter {
    public final EventWorker worker;
    public Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter(EventWorker worker, Thread.UncaughtExceptionHandler defaultHandler) {
        this.worker = worker;
        this.defaultHandler = defaultHandler;
    }

    public static void report(CrashReporter reporter, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        Map<String, Object> data = new HashMap<>();
        data.put("event", "crash");
        data.put("message", trace.toString());
        reporter.worker.launch(new AddEventCoroutine(reporter.worker, new MapEventData(data), null));
    }
}
