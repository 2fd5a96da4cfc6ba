// Stand-in for Appodeal's Service (com.appodeal.ads.modules.common.internal.service): a started analytics service.
package com.appodeal.ads.modules.common.internal.service;

public interface Service {
    ServiceInfo getInfo();
}
