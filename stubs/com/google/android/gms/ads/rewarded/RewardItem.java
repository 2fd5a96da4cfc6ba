// Stand-in for AdMob's RewardItem (com.google.android.gms.ads.rewarded).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
