/*
 * Acts as a one-argument Kotlin function that receives a JsonObjectBuilder and writes into it,
 * with the type field choosing the branch. Both branches read from the same EventData and Context
 * held in fields. The non-zero branch nests a StackAnalyticsLambda of type 0 built from that
 * EventData and Context, so one AppInfoLambda can produce the whole nested section.
 */
package com.appodeal.ads.services.stack_analytics;

import kotlin.Unit;

import android.content.Context;

import com.appodeal.ads.modules.common.internal.data.ApplicationData;
import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder;
import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilderKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

// Type 0 fills the application info section; any other type wraps the "appodeal" section.
public final class AppInfoLambda extends Lambda implements Function1 {
    public final int type;
    public final EventData eventData;
    public final Context context;

    @Override
    public final Object invoke(Object argument) {
        switch (this.type) {
            case 0:
                JsonObjectBuilder builder = (JsonObjectBuilder) argument;
                // A null builder makes this check throw before any field is written.
                Intrinsics.checkNotNullParameter(builder, "$this$jsonObject");
                // Build code, package name and version name are looked up through the Context,
                // while the app name is read without it.
                builder.hasValue("app_build", ((ApplicationData) this.eventData.applicationData).getVersionCode(this.context));
                builder.hasValue("app_identifier", ((ApplicationData) this.eventData.applicationData).getPackageName(this.context));
                builder.hasValue("app_name", ((ApplicationData) this.eventData.applicationData).getAppName());
                EventData data = this.eventData;
                // The raw start time is passed through EventData.formatStartTime together with the
                // same EventData, so the JSON holds the formatted value rather than the raw one.
                builder.hasValue("app_start_time", EventData.formatStartTime(data, ((ApplicationData) data.applicationData).getStartAppTime()));
                builder.hasValue("app_version", ((ApplicationData) this.eventData.applicationData).getVersionName(this.context));
                return Unit.INSTANCE;
            default:
                JsonObjectBuilder builder2 = (JsonObjectBuilder) argument;
                Intrinsics.checkNotNullParameter(builder2, "$this$jsonObject");
                builder2.hasObject("appodeal", JsonObjectBuilderKt.jsonObject(new StackAnalyticsLambda(0, this.eventData, this.context)));
                return Unit.INSTANCE;
        }
    }

    public AppInfoLambda(EventData eventData, Context context, int type) {
        // Arity 1 matches Function1, since invoke takes exactly one argument.
        super(1);
        this.type = type;
        this.eventData = eventData;
        this.context = context;
    }
}
