// Stand-in for Appodeal's InternalLogEvent (com.appodeal.ads.modules.common.internal.log): one SDK log line.
package com.appodeal.ads.modules.common.internal.log;

import com.appodeal.ads.utils.Log;

public class InternalLogEvent {
    private final String key;
    private final String event;
    private final String message;
    private final Log.LogLevel logLevel;
    private final String sessionUuid;
    private final long sessionUptime;

    public InternalLogEvent(String key, String event, String message, Log.LogLevel logLevel,
            String sessionUuid, long sessionUptime) {
        this.key = key;
        this.event = event;
        this.message = message;
        this.logLevel = logLevel;
        this.sessionUuid = sessionUuid;
        this.sessionUptime = sessionUptime;
    }

    public String getKey() {
        return key;
    }

    public String getEvent() {
        return event;
    }

    public String getMessage() {
        return message;
    }

    public Log.LogLevel getLogLevel() {
        return logLevel;
    }

    public String getSessionUuid() {
        return sessionUuid;
    }

    public long getSessionUptime() {
        return sessionUptime;
    }
}
