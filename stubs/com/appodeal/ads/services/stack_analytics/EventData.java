// Stand-in for Appodeal's stack analytics event data (com.appodeal.ads.services.stack_analytics): app, user and device facts.
package com.appodeal.ads.services.stack_analytics;

import com.appodeal.ads.modules.common.internal.data.ApplicationData;
import com.appodeal.ads.modules.common.internal.data.DeviceData;
import com.appodeal.ads.modules.common.internal.data.UserPersonalData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EventData {
    public final ApplicationData applicationData;
    public final UserPersonalData userPersonalData;
    public final DeviceData deviceData;
    private final SimpleDateFormat startTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public EventData(ApplicationData applicationData, UserPersonalData userPersonalData, DeviceData deviceData) {
        this.applicationData = applicationData;
        this.userPersonalData = userPersonalData;
        this.deviceData = deviceData;
    }

    public static String formatStartTime(EventData data, long startTime) {
        synchronized (data.startTimeFormat) {
            return data.startTimeFormat.format(new Date(startTime));
        }
    }
}
