// Stand-in for Appodeal's ServiceVariant (com.appodeal.ads.modules.common.internal.service): the analytics services.
package com.appodeal.ads.modules.common.internal.service;

public enum ServiceVariant {
    Appsflyer,
    Adjust,
    FacebookAnalytics,
    Firebase,
    StackAnalytics
}
