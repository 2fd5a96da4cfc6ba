// Stand-in for Appodeal's ConsentAppInfo (com.appodeal.consent.internal): the app's key and package for consent.
package com.appodeal.consent.internal;

public class ConsentAppInfo {
    public final String key;
    public final String packageName;

    public ConsentAppInfo(String key, String packageName) {
        this.key = key;
        this.packageName = packageName;
    }
}
