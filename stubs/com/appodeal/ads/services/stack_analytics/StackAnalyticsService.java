// Stand-in for Appodeal's StackAnalyticsService (com.appodeal.ads.services.stack_analytics): its debug log switch.
package com.appodeal.ads.services.stack_analytics;

public final class StackAnalyticsService {
    private StackAnalyticsService() {}

    public static final class DebugConfig {
        public static volatile boolean enabled;

        private DebugConfig() {}
    }
}
