/*
 * Acts as a one-argument Kotlin function whose meaning depends on type, casting data and target on
 * each call. Type 0 receives a JsonObjectBuilder and copies SDK, user, device, session and package
 * values from the ApplicationData, UserPersonalData and DeviceData of an EventData; package
 * lookups use the Context. AppInfoLambda nests this output under "appodeal". Other types receive
 * an InternalLogEvent, filter it by the configured report level, turn it into a string-keyed map
 * and hand it to the EventWorker by launching an AddEventCoroutine.
 */
package com.appodeal.ads.services.stack_analytics;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;
import android.util.Log;

import kotlin.collections.MapsKt;

import com.appodeal.ads.modules.common.internal.data.ApplicationData;
import com.appodeal.ads.modules.common.internal.data.DeviceData;
import com.appodeal.ads.modules.common.internal.data.UserPersonalData;
import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilder;
import com.appodeal.ads.modules.common.internal.log.InternalLogEvent;
import com.appodeal.ads.modules.common.internal.service.ServiceOptions;
import com.appodeal.ads.services.stack_analytics.event_service.AddEventCoroutine;
import com.appodeal.ads.services.stack_analytics.event_service.EventWorker;
import com.appodeal.ads.services.stack_analytics.event_service.MapEventData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

// Type 0 fills the "appodeal" JSON section; any other type reports a log event to the event service.
public final class StackAnalyticsLambda extends Lambda implements Function1 {
    /**
     * type picks the branch in invoke. For 0, data must be an EventData and target a Context. For
     * any other value, data must be a ServiceOptions.StackAnalytics and target an EventWorker. A
     * mismatched pair fails with ClassCastException only when invoke runs.
     */
    public final int type;
    public final Object data;
    public final Object target;

    @Override
    public final Object invoke(Object argument) {
        switch (this.type) {
            case 0:
                JsonObjectBuilder builder = (JsonObjectBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$jsonObject");
                // Each value is read from EventData when invoke runs, not when the lambda is
                // built, so the JSON reflects the state at build time.
                builder.hasValue("sdk", ((ApplicationData) ((EventData) this.data).applicationData).getSdkVersion());
                // Only some getters need the Context taken from target: the app key here, and the
                // package name, version name and version code at the end.
                builder.hasValue("app_key", ((ApplicationData) ((EventData) this.data).applicationData).getSdkKey((Context) this.target));
                builder.hasValue("ifa", ((UserPersonalData) ((EventData) this.data).userPersonalData).getIfa());
                builder.hasValue("adidg", ((UserPersonalData) ((EventData) this.data).userPersonalData).wasAdIdGenerated());
                builder.hasValue("timestamp", ((DeviceData) ((EventData) this.data).deviceData).getTimeStamp());
                builder.hasValue("framework", ((ApplicationData) ((EventData) this.data).applicationData).getFrameworkName());
                builder.hasValue("framework_version", ((ApplicationData) ((EventData) this.data).applicationData).getFrameworkVersion());
                builder.hasValue("plugin_version", ((ApplicationData) ((EventData) this.data).applicationData).getPluginVersion());
                builder.hasValue("segment_id", ((ApplicationData) ((EventData) this.data).applicationData).getSegmentId());
                builder.hasValue("session_uuid", ((ApplicationData) ((EventData) this.data).applicationData).getSessionUuid());
                builder.hasValue("session_uptime", ((ApplicationData) ((EventData) this.data).applicationData).getUptime());
                builder.hasValue("session_uptime_m", ((ApplicationData) ((EventData) this.data).applicationData).getUptimeMono());
                // Token and ext are added with hasObject as nested values, unlike the scalar
                // fields added with hasValue.
                builder.hasObject("token", ((UserPersonalData) ((EventData) this.data).userPersonalData).getCachedToken());
                builder.hasObject("ext", ((UserPersonalData) ((EventData) this.data).userPersonalData).getExtraData());
                builder.hasValue("package", ((ApplicationData) ((EventData) this.data).applicationData).getPackageName((Context) this.target));
                builder.hasValue("package_version", ((ApplicationData) ((EventData) this.data).applicationData).getVersionName((Context) this.target));
                builder.hasValue("package_code", ((ApplicationData) ((EventData) this.data).applicationData).getVersionCode((Context) this.target));
                return Unit.INSTANCE;
            default:
                // In this branch the argument is a log event, not a JSON builder; a null event
                // makes the check below throw.
                InternalLogEvent event = (InternalLogEvent) argument;
                Intrinsics.checkNotNullParameter(event, "it");
                // Only an exact match with the configured report level is sent on. An event at any
                // other level is dropped, and the method just returns Unit.
                if (Intrinsics.areEqual(event.getLogLevel(), ((ServiceOptions.StackAnalytics) this.data).getReportLogLevel())) {
                    String key = event.getKey();
                    String eventName = event.getEvent();
                    String message = event.getMessage();
                    String sessionUuid = event.getSessionUuid();
                    // A null message or session UUID is replaced with an empty string. The
                    // timestamp is the current time at the moment of reporting, not the event's
                    // own time, formatted to milliseconds in the default locale.
                    Map<String, Object> map = MapsKt.mapOf(
                            new Pair<String, Object>("key", key),
                            new Pair<String, Object>("event", eventName),
                            new Pair<String, Object>("message", message != null ? message : ""),
                            new Pair<String, Object>("session_uuid", sessionUuid != null ? sessionUuid : ""),
                            new Pair<String, Object>("session_uptime_m", event.getSessionUptime()),
                            new Pair<String, Object>("log_level", event.getLogLevel()),
                            new Pair<String, Object>("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date())));
                    // target is cast only here, so a wrong target type fails only for events that
                    // pass the level filter.
                    EventWorker eventService = (EventWorker) this.target;
                    MapEventData eventData = new MapEventData(map);
                    // This debug line is written only while the DebugConfig flag is on, and it does not
                    // change what gets sent.
                    if (StackAnalyticsService.DebugConfig.enabled) {
                        Log.d("StackAnalytics", "Event [add] ");
                    }
                    // The event is stored by the AddEventCoroutine that launch runs, not by this
                    // method.
                    eventService.launch(new AddEventCoroutine(eventService, eventData, null));
                }
                // Returns Unit whether or not the event was reported, so callers get no signal
                // about the filter result.
                return Unit.INSTANCE;
        }
    }

    public StackAnalyticsLambda(int type, Object data, Object target) {
        // Arity 1 matches Function1; no checks are made here on the types of data or target.
        super(1);
        this.type = type;
        this.data = data;
        this.target = target;
    }
}
