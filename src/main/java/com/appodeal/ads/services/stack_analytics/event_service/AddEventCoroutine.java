package com.appodeal.ads.services.stack_analytics.event_service;

import core.NoResult;
import core.ResultChecks;

import coroutine.DebugInfo;
import coroutine.SuspendTask;

import functions.UnaryFunction;

import suspension.Resumption;

@DebugInfo(c = "com.appodeal.ads.services.stack_analytics.event_service.EventWorker$add$1", f = "EventWorker.kt", l = {}, m = "invokeSuspend")
public final class AddEventCoroutine extends SuspendTask implements UnaryFunction {
    public final EventWorker worker;
    public final EventData payload;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwIfFailure(result);
        EventStore store = worker.store;
        EventData payload = this.payload;
        // This cast throws ClassCastException unless the worker's store is a SQLiteEventStore.
        SQLiteEventStore sqliteStore = (SQLiteEventStore) store;
        // Keep the event in memory until the database is open
        if (!sqliteStore.isDatabaseOpen()) {
            // Locks the store, the same monitor flushPendingEvents holds while it drains the list.
            synchronized (sqliteStore) {
                sqliteStore.pendingEvents.add(payload);
            }
        } else {
            // Queued events are written before this one, so stored rows keep arrival order.
            sqliteStore.flushPendingEvents();
            sqliteStore.insert(payload);
        }
        return NoResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object o) {
        Resumption completion = (Resumption) o;
        // Each call builds a fresh coroutine and runs it to completion at once; it never suspends.
        return new AddEventCoroutine(worker, payload, completion)
                .invokeSuspend(NoResult.INSTANCE);
    }

    public AddEventCoroutine(EventWorker worker, EventData payload,
            Resumption<? super AddEventCoroutine> completion) {
        super(1, (Resumption) completion);
        this.worker = worker;
        this.payload = payload;
    }
}
