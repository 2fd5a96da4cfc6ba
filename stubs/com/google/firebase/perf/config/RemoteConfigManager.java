// Stand-in for Firebase Performance's RemoteConfigManager (its callback for the result of fetching and
// activating the remote config), as app.billing.BillingCallback calls it.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    /** whether the fetched remote config was activated */
    public Boolean activated;

    public static void onFetchAndActivate(RemoteConfigManager manager, Boolean activated) {
        manager.activated = activated;
    }
}
