// Stand-in for Appodeal's service info (com.appodeal.ads.modules.common.internal.service): name and SDK version.
package com.appodeal.ads.modules.common.internal.service;

public class ServiceInfo {
    private final String name;
    private final String sdkVersion;

    public ServiceInfo(String name, String sdkVersion) {
        this.name = name;
        this.sdkVersion = sdkVersion;
    }

    public String getName() {
        return name;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
