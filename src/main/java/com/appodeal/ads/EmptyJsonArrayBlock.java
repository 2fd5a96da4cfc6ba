package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.ext.JsonArrayBuilder;

/**
 * Adds nothing to the builder it receives. The one shared instance is enough because the class
 * keeps no state.
 */
public final class EmptyJsonArrayBlock extends XdKjtMsVj79p5f6M2ODMrxJUPxz.ChS6nS4MKn910BRTwX1
        implements Cd2VAVggoejF7.ChS6nS4MKn910BRTwX1 {
    public static final EmptyJsonArrayBlock instance = new EmptyJsonArrayBlock();

    public EmptyJsonArrayBlock() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonArrayBuilder jsonArrayBuilder = (JsonArrayBuilder) obj;
        XdKjtMsVj79p5f6M2ODMrxJUPxz.ybYmzwEDIGI4MjbEZRwh5wA4nLJN.aK3APsa8lX7uNbMKyHUlBBc9m(jsonArrayBuilder, "$this$jsonArray");
        return ZxhRCYIgXcDb0jkZxL9Ie.OSaXxjL25f8jT.ye1Z78nW5ajqCUqWFx8fBQK7PhA;
    }
}
