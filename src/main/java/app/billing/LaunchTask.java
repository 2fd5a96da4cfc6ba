/*
 * Builds the main screen and a new AdManager, registers that manager on the application, loads
 * remote config with the activity's region code, first-start flag and reload flag, and shows
 * banners. Any exception is logged under the tag "LAUNCH" and swallowed.
 */
package app.billing;

import android.util.Log;

import app.ads.AdManager;

import com.MainActivity;
import com.MyApplication;
import com.R;

public final class LaunchTask implements Runnable {

    public final HttpResultCallback host;
    public final boolean reload;

    public LaunchTask(HttpResultCallback host, boolean reload) {
        this.host = host;
        this.reload = reload;
    }

    @Override
    public final void run() {
        try {
            host.activity.setContentView(R.layout.activity_main);
            AdManager session = new AdManager();
            // Stored on the application before its config loads.
            MyApplication.instance.adManager = session;
            session.loadRemoteConfig(host.activity.regionCode, host.activity.firstStart, reload);
            session.showBanners();
            // Only wait for a callback when the session reports it is available
            DialogStep callback = null;
            // With splashOnOpen set, startup continues through a DialogStep; otherwise it
            // continues right away and null is passed on.
            if (session.adConfig.splashOnOpen) {
                callback = new DialogStep(host, session);
            } else {
                MainActivity.continueStartup(host.activity);
            }
            // Receives null when splashOnOpen is false.
            session.preloadInterstitial(callback);
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null".
            Log.e("LAUNCH", String.valueOf(e.getMessage()));
        }
    }
}
