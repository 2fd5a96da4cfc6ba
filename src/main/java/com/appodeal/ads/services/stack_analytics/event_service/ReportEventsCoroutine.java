/*
 * Coroutine for reporting stored events that finishes at once with Unit, whether it is started
 * through invoke or invokeSuspend.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

/**
 * Both entry points complete with Unit without reading or sending any stored event.
 */
@DebugMetadata(c = "com.appodeal.ads.services.stack_analytics.event_service.EventWorker$report$1", f = "EventWorker.kt", l = {}, m = "invokeSuspend")
public final class ReportEventsCoroutine extends SuspendLambda
        implements Function1<Object, Object> {
    // Reporting does no work here; it completes right away
    @Override
    public final Object invoke(Object o) {
        Continuation completion = (Continuation) o;
        // The new instance is built and dropped; this call never resumes its continuation.
        new ReportEventsCoroutine(completion);
        Unit result = Unit.INSTANCE;
        // Unit is not a failure result, so this check never throws here.
        ResultKt.throwOnFailure(result);
        return result;
    }

    public ReportEventsCoroutine(Continuation<? super ReportEventsCoroutine> completion) {
        super(1, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws only when resumed with a failed result; otherwise it returns Unit without
        // touching storage.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
