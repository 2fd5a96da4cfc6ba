// Stand-in for Firebase Remote Config's metadata client (obfuscated name as called): fetch status kept
// in SharedPreferences under a lock.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class HAMdSK6bSU0f8dJc {
    public final Object ReG3t07bAm = new Object();
    public final SharedPreferences ye1Z78nW5ajqCUqWFx8fBQK7PhA;

    public HAMdSK6bSU0f8dJc(SharedPreferences preferences) {
        this.ye1Z78nW5ajqCUqWFx8fBQK7PhA = preferences;
    }
}
