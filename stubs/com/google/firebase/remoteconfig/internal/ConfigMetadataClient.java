// Stand-in for Firebase Remote Config's ConfigMetadataClient: fetch status kept in SharedPreferences
// under a lock.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final Object frcInfoLock = new Object();
    public final SharedPreferences frcMetadata;

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.frcMetadata = preferences;
    }
}
