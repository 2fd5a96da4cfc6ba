// Stand-in for ironSource's rewarded events reporter (com.ironsource.mediationsdk.a.h): one per app.
package com.ironsource.mediationsdk.a;

public class h extends b {
    private static final h instance = new h();

    public static h d() {
        return instance;
    }
}
