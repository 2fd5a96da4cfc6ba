// Stand-in for Firebase Performance's RemoteConfigManager (its activation callback under the obfuscated name),
// as app.billing.BillingCallback calls it.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    /** whether the fetched remote config was activated */
    public Boolean activated;

    public static void ye1Z78nW5ajqCUqWFx8fBQK7PhA(RemoteConfigManager manager, Boolean activated) {
        manager.activated = activated;
    }
}
