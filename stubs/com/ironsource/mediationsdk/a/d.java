// Stand-in for ironSource's interstitial events reporter (com.ironsource.mediationsdk.a.d): one per app.
package com.ironsource.mediationsdk.a;

public class d extends b {
    private static final d instance = new d();

    public static d d() {
        return instance;
    }
}
