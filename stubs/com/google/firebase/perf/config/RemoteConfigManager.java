// Stand-in for Firebase Performance's RemoteConfigManager: its fetch-and-activate success callback,
// as app.billing.BillingCallback uses it.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    /** whether the fetched remote config was activated */
    public Boolean activated;

    public static void onActivated(RemoteConfigManager manager, Boolean activated) {
        manager.activated = activated;
    }
}
