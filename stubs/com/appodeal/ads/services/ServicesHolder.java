// Stand-in for Appodeal's ServicesHolder (com.appodeal.ads.services): what the SDK shares with its services.
package com.appodeal.ads.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServicesHolder {
    public static final Map<String, Object> dependencies = new ConcurrentHashMap<>();

    private ServicesHolder() {}
}
