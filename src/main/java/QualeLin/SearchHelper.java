package QualeLin;

import com.MyApplication;

/**
 * Lets the search screen wait on an interstitial: showInterstitial shows the best ready one and
 * answers true when one is up, so the screen goes on when DialogBackCallback hears it close.
 */
public final class SearchHelper {

    public boolean showInterstitial() {
        return MyApplication.instance.adManager.showInterstitial();
    }
}
