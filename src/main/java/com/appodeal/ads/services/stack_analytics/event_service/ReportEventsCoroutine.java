package com.appodeal.ads.services.stack_analytics.event_service;

import core.NoResult;
import core.ResultChecks;

import coroutine.DebugInfo;
import coroutine.SuspendTask;

import functions.UnaryFunction;

import suspension.Resumption;

/**
 * Both entry points complete with NoResult without reading or sending any stored event.
 */
@DebugInfo(c = "com.appodeal.ads.services.stack_analytics.event_service.EventWorker$report$1", f = "EventWorker.kt", l = {}, m = "invokeSuspend")
public final class ReportEventsCoroutine extends SuspendTask
        implements UnaryFunction {
    // Reporting does no work here; it completes right away
    @Override
    public final Object invoke(Object o) {
        Resumption completion = (Resumption) o;
        new ReportEventsCoroutine(completion);
        NoResult result = NoResult.INSTANCE;
        ResultChecks.throwIfFailure(result);
        return result;
    }

    public ReportEventsCoroutine(Resumption<? super ReportEventsCoroutine> completion) {
        super(1, (Resumption) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwIfFailure(result);
        return NoResult.INSTANCE;
    }
}
