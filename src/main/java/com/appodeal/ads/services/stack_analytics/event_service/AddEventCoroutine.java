/*
 * Coroutine body that records one event in the worker's store. When the SQLite database is not
 * open yet, the event is queued in memory; otherwise the queued events are written first and then
 * this one. The body never suspends, so invoke runs it to completion on the calling thread.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.appodeal.ads.services.stack_analytics.event_service.EventWorker$add$1", f = "EventWorker.kt", l = {}, m = "invokeSuspend")
public final class AddEventCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final EventWorker worker;
    public final EventData payload;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        EventStore store = worker.store;
        EventData payload = this.payload;
        // The worker's store must be a SQLiteEventStore; any other store makes this cast throw
        // ClassCastException.
        SQLiteEventStore sqliteStore = (SQLiteEventStore) store;
        // Keep the event in memory until the database is open
        if (!sqliteStore.isDatabaseOpen()) {
            // Locks the same monitor that flushPendingEvents holds while draining the queue, so no
            // event is added in the middle of a flush.
            synchronized (sqliteStore) {
                sqliteStore.pendingEvents.add(payload);
            }
        } else {
            sqliteStore.flushPendingEvents();
            sqliteStore.insert(payload);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o) {
        Continuation completion = (Continuation) o;
        return new AddEventCoroutine(worker, payload, completion)
                .invokeSuspend(Unit.INSTANCE);
    }

    public AddEventCoroutine(EventWorker worker, EventData payload,
            Continuation<? super AddEventCoroutine> completion) {
        super(1, (Continuation) completion);
        this.worker = worker;
        this.payload = payload;
    }
}
