package QualeLin;

import com.MyApplication;

/**
 * Lets the search screen wait on an interstitial: isSearchRunning shows the best ready one and
 * answers true when one is up, so the screen goes on when DialogBackCallback hears it close.
 */
public final class SearchHelper {

    public boolean isSearchRunning() {
        return MyApplication.instance.adManager.showInterstitial();
    }
}
