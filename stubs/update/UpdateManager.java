// Stand-in for Play Core's in-app update AppUpdateManager, as app.billing.CallbackDispatcher names it. The store is not reached: it
// reports that no update is available.
package update;

import android.app.Activity;

import appupdate.UpdateInfo;

import tasks.SimpleTask;

public class UpdateManager implements appupdate.UpdateManager {
    /** getAppUpdateInfo */
    public SimpleTask requestUpdateInfo() {
        SimpleTask task = new SimpleTask();
        task.setResult(new UpdateInfo(1, null));
        return task;
    }

    @Override
    public boolean startUpdateFlow(app.update.UpdateInfo info, Activity activity) {
        return ((UpdateInfo) info).intentFor(appupdate.UpdateOptions.create()) != null;
    }
}
