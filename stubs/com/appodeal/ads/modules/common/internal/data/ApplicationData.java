// Stand-in for Appodeal's ApplicationData (com.appodeal.ads.modules.common.internal.data): the app and session facts.
package com.appodeal.ads.modules.common.internal.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import java.util.UUID;

public class ApplicationData {
    public String sdkKey;
    public String appName;
    public String frameworkName;
    public String frameworkVersion;
    public String pluginVersion;
    public long segmentId = -1;
    private final long startAppTime = System.currentTimeMillis();
    private final long startMono = SystemClock.elapsedRealtime();
    private final String sessionUuid = UUID.randomUUID().toString();

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getSdkVersion() {
        return "3.0.0";
    }

    public String getSdkKey(Context context) {
        return sdkKey;
    }

    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    public String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public String getAppName() {
        return appName;
    }

    public String getFrameworkName() {
        return frameworkName;
    }

    public String getFrameworkVersion() {
        return frameworkVersion;
    }

    public String getPluginVersion() {
        return pluginVersion;
    }

    public long getSegmentId() {
        return segmentId;
    }

    public String getSessionUuid() {
        return sessionUuid;
    }

    public long getStartAppTime() {
        return startAppTime;
    }

    public long getUptime() {
        return System.currentTimeMillis() - startAppTime;
    }

    public long getUptimeMono() {
        return SystemClock.elapsedRealtime() - startMono;
    }
}
