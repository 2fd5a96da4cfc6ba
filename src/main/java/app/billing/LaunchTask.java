package app.billing;

import android.util.Log;

import com.MainActivity;
import com.MyApplication;

public final class LaunchTask implements Runnable {

    public final LaunchController host;
    public final boolean reload;

    public LaunchTask(LaunchController host, boolean reload) {
        this.host = host;
        this.reload = reload;
    }

    @Override
    public final void run() {
        LaunchController host = this.host;
        boolean reload = this.reload;
        try {
            // Any exception in this block is only logged, not rethrown, so startup may stop
            // partway through.
            host.activity.setContentView(2131558471);
            Launcher.Session session = new Launcher.Session();
            // The session is stored globally before init and start run.
            MyApplication.instance.session = session;
            MainActivity activity = host.activity;
            boolean firstStart = activity.firstStart;
            session.init(activity.config, firstStart, reload);
            session.start();
            // Only wait for a callback when the session reports it is available
            LaunchCallback callback = null;
            if (session.result.available) {
                callback = new LaunchCallback(host, session);
            } else {
                MainActivity.continueStartup(host.activity);
            }
            // This always runs, and gets null when the session is unavailable and startup has
            // already continued directly.
            session.setCallback(callback);
        } catch (Exception e) {
            Log.e("LAUNCH", String.valueOf(e.getMessage()));
        }
    }
}
