// Stand-in for Play Core's in-app update AppUpdateManager, as app.billing.UpdateClickListener names it.
package app.update;

import android.app.Activity;
import android.content.IntentSender;

public interface UpdateManager {
    /** startUpdateFlowForResult: whether a flow was started */
    boolean startUpdateFlow(UpdateInfo info, Activity activity) throws IntentSender.SendIntentException;
}
