// Stand-in for Appodeal's LogConstants (com.appodeal.ads.modules.common.internal): event names in log lines.
package com.appodeal.ads.modules.common.internal;

public final class LogConstants {
    public static final String EVENT_NOTIFY_LOADED = "notify loaded";
    public static final String EVENT_NOTIFY_LOAD_FAILED = "notify load failed";
    public static final String EVENT_NOTIFY_SHOWN = "notify shown";
    public static final String EVENT_NOTIFY_EXPIRED = "notify expired";
    public static final String EVENT_NOTIFY_CLICKED = "notify clicked";
    public static final String EVENT_NOTIFY_SHOW_FAILED = "notify show failed";

    private LogConstants() {}
}
