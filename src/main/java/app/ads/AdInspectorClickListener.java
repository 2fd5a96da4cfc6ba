/*
 * Counts taps on a menu item in the owner's shared rewardedCount field; on the fifth tap it opens
 * the Mobile Ads inspector over the main activity and restarts the count.
 */
package app.ads;

import android.view.MenuItem;

import com.MyApplication;
import com.google.android.gms.ads.MobileAds;

/**
 * Opens ad inspector when rewardedCount reaches 5.
 */
public final class AdInspectorClickListener implements MenuItem.OnMenuItemClickListener {

    public final AdManager owner;

    public AdInspectorClickListener(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        owner.rewardedCount++;
        if (owner.rewardedCount >= 5) {
            MobileAds.openAdInspector(MyApplication.instance.mainActivity, null);
            // Resetting here means the inspector needs another five taps before it opens again.
            owner.rewardedCount = 0;
        }
        // Returning false leaves the click unconsumed, so the menu's normal handling still runs.
        return false;
    }

}
