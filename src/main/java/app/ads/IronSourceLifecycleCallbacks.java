package app.ads;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

/**
 * Tells IronSource when an activity resumes or pauses, as its SDK asks.
 */
public final class IronSourceLifecycleCallbacks extends ActivityLifecycleAdapter {

    @Override
    public void onActivityResumed(Activity activity) {
        IronSource.onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        IronSource.onPause(activity);
    }
}
