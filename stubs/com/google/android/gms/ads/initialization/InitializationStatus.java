// Stand-in for AdMob's InitializationStatus (com.google.android.gms.ads.initialization); no adapters.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
