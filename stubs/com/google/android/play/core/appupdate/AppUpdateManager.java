// Stand-in for Play Core's in-app update AppUpdateManager; only the members the app uses.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

public interface AppUpdateManager {
    /** Whether a flow was started. */
    boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity) throws IntentSender.SendIntentException;
}
