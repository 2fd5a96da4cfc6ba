/*
 * A stateless single-instance function that accepts a JsonObjectBuilder and leaves it untouched
 * apart from the not-null check.
 */
package com.appodeal.ads.services.stack_analytics;

import kotlin.Unit;

import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class NoopJsonBuilderAction extends Lambda implements Function1 {
    public static final NoopJsonBuilderAction INSTANCE = new NoopJsonBuilderAction();

    public NoopJsonBuilderAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object argument) {
        // A null builder throws here; otherwise the call returns Unit without adding anything.
        Intrinsics.checkNotNullParameter((JsonObjectBuilder) argument, "$this$jsonObject");
        return Unit.INSTANCE;
    }
}
