/*
 * A shared, stateless function that takes a JsonObjectBuilder, only checks that it is not null,
 * and adds no fields to it.
 */
package com.appodeal.ads.services.stack_analytics;

import kotlin.Unit;

import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class EmptyJsonBuilderAction extends Lambda implements Function1 {
    /**
     * It holds no state, so this one INSTANCE can be reused for every call.
     */
    public static final EmptyJsonBuilderAction INSTANCE = new EmptyJsonBuilderAction();

    public EmptyJsonBuilderAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object argument) {
        Intrinsics.checkNotNullParameter((JsonObjectBuilder) argument, "$this$jsonObject");
        return Unit.INSTANCE;
    }
}
