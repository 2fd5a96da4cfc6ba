// Stand-in for Appodeal's EventWorker (com.appodeal.ads.services.stack_analytics.event_service): runs event work in the background.
package com.appodeal.ads.services.stack_analytics.event_service;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public class EventWorker {
    public final EventStore store;
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().limitedParallelism(1, null));

    public EventWorker(EventStore store) {
        this.store = store;
    }

    /** Runs the block on a background thread, one block at a time in launch order, by invoking it with the coroutine's continuation. */
    public Job launch(Function1<? super Continuation<?>, ?> block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> block.invoke(continuation));
    }
}
