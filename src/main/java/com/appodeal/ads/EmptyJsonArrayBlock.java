/*
 * Supplies a one-argument builder block that adds nothing to a JSON array. It only checks that the
 * JsonArrayBuilder receiver is non-null and returns Unit, so the array it is applied to is left
 * unchanged.
 */
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.ext.JsonArrayBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyJsonArrayBlock extends Lambda
        implements Function1 {
    /**
     * The block holds no state, so this one shared object can serve every use.
     */
    public static final EmptyJsonArrayBlock instance = new EmptyJsonArrayBlock();

    public EmptyJsonArrayBlock() {
        super(1);
    }

    @Override
    public final Object invoke(Object argument) {
        JsonArrayBuilder jsonArrayBuilder = (JsonArrayBuilder) argument;
        Intrinsics.checkNotNullParameter(jsonArrayBuilder, "$this$jsonArray");
        return Unit.INSTANCE;
    }
}
