// Stand-in for Appodeal's jsonObject builder function (com.appodeal.ads.modules.common.internal.ext).
package com.appodeal.ads.modules.common.internal.ext;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class JsonObjectBuilderKt {
    private JsonObjectBuilderKt() {}

    /** Runs the block on a new builder and returns the object it filled. */
    public static JSONObject jsonObject(Function1<? super JsonObjectBuilder, ?> block) {
        JsonObjectBuilder builder = new JsonObjectBuilder();
        block.invoke(builder);
        return builder.json;
    }
}
