// Stand-in for AdMob's AdMobAdapter (com.google.ads.mediation.admob); the key for AdMob's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
