// Stand-in for Appodeal's DeviceData (com.appodeal.ads.modules.common.internal.data): the device clock.
package com.appodeal.ads.modules.common.internal.data;

public class DeviceData {
    public long getTimeStamp() {
        return System.currentTimeMillis();
    }
}
