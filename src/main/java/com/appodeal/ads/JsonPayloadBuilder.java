/*
 * Fills a JSON builder in one of three ways, chosen by kind. It can copy a map's entries into an
 * object, parse a list of strings into an array of objects, or write a ConsentAppInfo's key and
 * package name into an object. Each branch casts both the value and the argument, so the value
 * must match the kind and the argument must be the matching builder type.
 */
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.ext.JsonArrayBuilder;
import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder;
import com.appodeal.consent.internal.ConsentAppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonPayloadBuilder extends Lambda
        implements Function1 {
    /**
     * 0 selects the map branch, 1 selects the list branch, and any other number selects the
     * ConsentAppInfo branch.
     */
    public final int kind;
    public final Object value;

    public JsonPayloadBuilder(Object value, int kind) {
        super(1);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) argument;
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$jsonObject");
                // Each map key is cast to String, while values are passed to the builder
                // unchanged.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                    jsonObjectBuilder.hasValue((String) entry.getKey(), entry.getValue());
                }
                return Unit.INSTANCE;
            case 1:
                JsonArrayBuilder jsonArrayBuilder = (JsonArrayBuilder) argument;
                Intrinsics.checkNotNullParameter(jsonArrayBuilder, "$this$jsonArray");
                Iterable iterable = (List) value;
                // Parsed objects are collected first and then handed to the builder in a single
                // call.
                ArrayList arrayList = new ArrayList();
                for (Object item : iterable) {
                    JSONObject json = null;
                    try {
                        // Example: ["{\"a\":1}", "oops"] yields one object, because the second
                        // string fails to parse and the exception is swallowed.
                        json = new JSONObject((String) item);
                    } catch (Exception e) {
                        // entries that are not valid JSON are skipped
                    }
                    if (json != null) {
                        arrayList.add(json);
                    }
                }
                jsonArrayBuilder.putValues(arrayList);
                return Unit.INSTANCE;
            default:
                // Writes exactly two fields, "key" and "packageName", taken from the
                // ConsentAppInfo value.
                JsonObjectBuilder jsonObjectBuilder2 = (JsonObjectBuilder) argument;
                Intrinsics.checkNotNullParameter(jsonObjectBuilder2, "$this$jsonObject");
                jsonObjectBuilder2.hasValue("key", ((ConsentAppInfo) value).key);
                jsonObjectBuilder2.hasValue("packageName", ((ConsentAppInfo) value).packageName);
                return Unit.INSTANCE;
        }
    }
}
